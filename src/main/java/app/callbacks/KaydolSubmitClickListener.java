package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.allador.app.Kaydol;
import com.allador.app.R;

public final class KaydolSubmitClickListener implements View.OnClickListener {
    public final Kaydol kaydol;

    public KaydolSubmitClickListener(Kaydol kaydol) {
        this.kaydol = kaydol;
    }

    @Override
    public final void onClick(View v) {
        if (kaydol.nameInput.getText().toString().trim().length() > 0) {
            if (kaydol.mailInput.getText().toString().trim().length() > 0) {
                if (kaydol.passwordInput.getText().toString().trim().length() > 0) {
                    kaydol.register(kaydol.nameInput.getText().toString(),
                            kaydol.mailInput.getText().toString(),
                            kaydol.passwordInput.getText().toString(),
                            "", "", 1);
                }
                else {
                    Toast.makeText(kaydol, kaydol.getString(R.string.lutfen_sifre_gir), Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Toast.makeText(kaydol, kaydol.getString(R.string.lutfen_mail_gir), Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(kaydol, kaydol.getString(R.string.lutfen_isim_gir), Toast.LENGTH_SHORT).show();
        }
    }
}
