/*
 * Checks that name, mail and password are non-blank, in that order, and calls
 * Kaydol.checkRegistration only when all three pass. The first blank field shows its own toast and
 * ends the check.
 */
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
        // Trimming applies only to the check: a field of only spaces counts as blank, but the
        // untrimmed text is what gets passed on.
        if (kaydol.nameView.getText().toString().trim().length() > 0) {
            if (kaydol.mailView.getText().toString().trim().length() > 0) {
                if (kaydol.passwordView.getText().toString().trim().length() > 0) {
                    kaydol.checkRegistration(kaydol.nameView.getText().toString(),
                            kaydol.mailView.getText().toString(),
                            kaydol.passwordView.getText().toString(),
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
