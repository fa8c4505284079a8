package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class CountryLoadClickListener implements View.OnClickListener {
    public final Duzenle duzenle;

    @Override
    public final void onClick(View view) {
        this.duzenle.countryBox.setVisibility(View.VISIBLE);
        this.duzenle.countries.clear();
        y2.g_2 request = new y2.g_2(
            "http://backend.example/api.php?param=UlkeGetir",
            new com.allador.app.EditProfileCountryResponseListener(this.duzenle),
            new BlankErrorListener()
        );
        y2.m_2.a(this.duzenle).a(request);
    }

    public CountryLoadClickListener(Duzenle duzenle) {
        this.duzenle = duzenle;
    }
}
