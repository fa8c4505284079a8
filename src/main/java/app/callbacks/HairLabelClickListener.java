package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class HairLabelClickListener implements View.OnClickListener {
    public final Duzenle editor;

    @Override
    public final void onClick(View view) {
        editor.hairPicker.setVisibility(View.VISIBLE);
        editor.pickerShade.setVisibility(View.VISIBLE);
        editor.eyePicker.setVisibility(View.GONE);
        editor.bodyPicker.setVisibility(View.GONE);
        editor.weightPicker.setVisibility(View.GONE);
        editor.maritalPicker.setVisibility(View.GONE);
        editor.genderPicker.setVisibility(View.GONE);
    }

    public HairLabelClickListener(Duzenle editor) {
        this.editor = editor;
    }
}
