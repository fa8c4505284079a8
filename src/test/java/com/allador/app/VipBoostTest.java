/*
 * Robolectric tests of buying VIP with gold on the Vip screen and of the profile boost on
 * MainActivity. main signs a member in, launches MainActivity and waits until both the vip
 * preference and the boost count are in. openVip clicks tm3 and launches the recorded intent as a
 * Vip screen. Tests preset gold (altin) or boosts left (boost_adet), click buttons and check
 * backend fields, texts, visibility, toasts and started screens.
 */
package com.allador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VipBoostTest extends AppTest {
    /** The main screen of a logged-in member, once its record (UyeBilgileri) and the profile page are in. */
    private static MainActivity main(int id, String mail) {
        loggedInAs(id, mail);
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> prefs().contains("vip") && text(main, R.id.boost_miktar).length() > 0);
        return main;
    }

    private static Vip openVip(MainActivity main) {
        main.findViewById(R.id.tm3).performClick();
        // Robolectric only records startActivity, so the recorded intent is launched by hand.
        Vip vip = launch(Vip.class, nextStarted(main));
        waitFor(() -> text(vip, R.id.altin).length() > 0 && text(vip, R.id.t2).length() > 0);
        return vip;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void vipPageShowsPlanAndGoldBuysVip() {
        backend.member(1).put("altin", 400);
        Vip vip = openVip(main(1, "ayse@example.com"));
        assertEquals(vip.getString(R.string.v2_desc, "5"), text(vip, R.id.t2));
        assertEquals(vip.getString(R.string.v3_desc, "2", "20%", "50%"), text(vip, R.id.t3));
        assertEquals("300", text(vip, R.id.altin));
        assertTrue(shown(vip, R.id.vip_btn) && !shown(vip, R.id.vip_aktif_btn));

        vip.findViewById(R.id.vip_btn).performClick();
        // After a purchase the Vip screen finishes and starts a new Vip screen, which is launched
        // below.
        waitFor(vip::isFinishing);
        assertEquals(1, backend.member(1).get("vip"));
        // Buying took 300 gold: 400 became 100.
        assertEquals(100, backend.member(1).get("altin"));
        Vip again = launch(Vip.class, nextStarted(vip));
        waitFor(() -> shown(again, R.id.vip_aktif_btn));
        assertFalse(shown(again, R.id.vip_btn));
        // Waits for at least one UyeDetay answer, so the overHttp check has a call to look at.
        waitFor(() -> backend.answered("UyeDetay") > 0);
        assertFalse(backend.overHttp("UyeDetay"));

        // Dropping the cached vip preference and reopening the main screen shows that it is
        // rebuilt from the backend as 1.
        prefs().edit().remove("vip").commit();
        main(1, "ayse@example.com");
        assertEquals(1, prefs().getInt("vip", 0));
    }

    @Test
    public void notEnoughGoldChangesNothingAndOffersMarket() {
        // Member 1 has 50 gold, below the 300 that buying takes, so the modal opens and nothing
        // changes.
        Vip vip = openVip(main(1, "ayse@example.com"));
        vip.findViewById(R.id.vip_btn).performClick();
        waitFor(() -> shown(vip, R.id.modal_content));
        assertEquals(0, backend.member(1).getOrDefault("vip", 0));
        assertEquals(50, backend.member(1).get("altin"));
        vip.findViewById(R.id.modal_btn).performClick();
        assertEquals(Market.class.getName(), nextStarted(vip).getComponent().getClassName());
    }

    @Test
    public void vipMemberBoostsProfile() {
        MainActivity main = main(2, "mehmet@example.com");
        // A VIP member's modal button reads aktif_et before any click. A member without VIP sees
        // vip_uye_ol instead.
        assertEquals(main.getString(R.string.aktif_et), text(main, R.id.modal_btn));
        main.findViewById(R.id.boost_btn).performClick();
        assertTrue(shown(main, R.id.modal_content));
        main.findViewById(R.id.modal_btn).performClick();
        // Activation shows both in the backend's boost_durum and in the boost count on screen.
        waitFor(() -> backend.member(2).getOrDefault("boost_durum", 0).equals(1) && "2".equals(text(main, R.id.boost_miktar)));
        assertEquals(2, backend.member(2).get("boost_adet"));
        main.findViewById(R.id.boost_btn).performClick();
        assertEquals("Popülerlik arttırma zaten aktif", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void boostNeedsVipAndBoostsLeft() {
        // Member 2 is VIP but has no boosts left, so activating only closes the modal and leaves
        // boost_durum unset.
        backend.member(2).put("boost_adet", 0);
        MainActivity vipMember = main(2, "mehmet@example.com");
        vipMember.findViewById(R.id.boost_btn).performClick();
        vipMember.findViewById(R.id.modal_btn).performClick();
        waitFor(() -> !shown(vipMember, R.id.modal_content));
        assertEquals(0, backend.member(2).getOrDefault("boost_durum", 0));

        MainActivity member = main(1, "ayse@example.com");
        assertEquals(member.getString(R.string.vip_uye_ol), text(member, R.id.modal_btn));
        member.findViewById(R.id.boost_btn).performClick();
        member.findViewById(R.id.modal_btn).performClick();
        // Without VIP the modal button sends member 1 to the Vip screen instead of boosting.
        assertEquals(Vip.class.getName(), nextStarted(member).getComponent().getClassName());
        assertEquals(0, backend.member(1).getOrDefault("boost_durum", 0));
    }
}
