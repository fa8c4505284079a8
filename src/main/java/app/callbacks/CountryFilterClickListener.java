package app.callbacks;

import android.view.View;

import com.allador.app.R;

import y2.g_2;
import y2.m_2;

public final class CountryFilterClickListener implements View.OnClickListener {
    public CountryFilterClickListener(MemberListFragment filterScreen) {
        this.filterScreen = filterScreen;
    }

    @Override
    public final void onClick(View view) {
        filterScreen.countryBox.setVisibility(View.VISIBLE);

        filterScreen.countryItems.clear();

        filterScreen.countryItems.add(new MemberListFragment.CountryItem(filterScreen.getString(R.string.hepsi), "Hepsi"));

        if (!MemberListFragment.countryCode.equals("Hepsi")) {
            filterScreen.countryItems.add(
                    new MemberListFragment.CountryItem(MemberListFragment.countryName, MemberListFragment.countryCode)
            );
        }

        g_2 jsonObjReq = new g_2(
                "http://api.example/api.php?param=UlkeGetir&statu=1",
                new CountryResponseListener(filterScreen),
                new SilentErrorListenerD2()
        );

        m_2.a(
                filterScreen.getContext()
        ).a(jsonObjReq);
    }

    public final MemberListFragment filterScreen;
}
