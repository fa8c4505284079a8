package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.allador.app.Duzenle;

/**
 * Picks a gallery image for profile photo 2; Duzenle.onActivityResult crops it and saves it.
 */
public final class Photo2ClickListener implements View.OnClickListener {
    public final Duzenle editor;

    public Photo2ClickListener(Duzenle editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        editor.resimNo = 2;
        Intent pickIntent = new Intent().setAction(Intent.ACTION_GET_CONTENT).setType("image/*");
        editor.startActivityForResult(pickIntent, 1);
    }
}
