package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class SetBodyPearListener implements View.OnClickListener {
    public final Duzenle editor;

    @Override
    public final void onClick(View view) {
        Duzenle duzenle = editor;
        duzenle.bodySlimButton.setTextColor(editor.getColor(R.color.acik_siyah));
        Duzenle duzenle2 = editor;
        duzenle2.bodyNormalButton.setTextColor(editor.getColor(R.color.acik_siyah));
        Duzenle duzenle3 = editor;
        duzenle3.bodyAthleticButton.setTextColor(editor.getColor(R.color.acik_siyah));
        Duzenle duzenle4 = editor;
        duzenle4.bodyPearButton.setTextColor(editor.getColor(R.color.yazi_rengi));
        Duzenle duzenle5 = editor;
        duzenle5.bodyHeavyButton.setTextColor(editor.getColor(R.color.acik_siyah));
        Duzenle duzenle6 = editor;
        duzenle6.bodyTypeValue = "4";
        duzenle6.bodyLabel.setText(editor.getString(R.string.balik_etli));
        editor.hideAllSections();
    }

    public SetBodyPearListener(Duzenle editor) {
        this.editor = editor;
    }
}
