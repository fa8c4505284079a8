/*
 * Tests Eslesme as member 1, driving its controls the way a user would. searchMenInTheUk opens the
 * gender panel, the country list and the start button in turn, checks that each panel opens and
 * closes, and returns the screen mid-search. Countdowns are passed by moving the main looper's
 * clock with idle, while waitFor is used wherever an answer from the backend is awaited. One test
 * follows the found candidate into the chat screen; the other starts the member with 10 in altin
 * and checks that goButton ends with the market offer.
 */
package com.allador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;

import java.time.Duration;

public class MatchGameJobsTest extends AppTest {
    /**
     * idleFor advances Robolectric's main-looper clock and runs every delayed post that falls due
     * in that span, so idle(25) passes 25 seconds of countdown at once.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Ayşe opens the game, picks men in the United Kingdom and starts the search. */
    private static Eslesme searchMenInTheUk() {
        loggedInAs(1, "ayse@example.com");
        Eslesme game = launch(Eslesme.class);
        // The screen counts as loaded when the member's own name shows and the country list holds
        // three rows.
        waitFor(() -> game.leftName.getText().toString().equals("Ayşe Yılmaz") && game.countryList.getChildCount() == 3);
        assertEquals("10 " + game.getString(R.string.altin), game.txtAltin.getText().toString());
        game.genderText.performClick();
        assertEquals(View.VISIBLE, game.blackArea.getVisibility());
        game.maleButton.performClick();
        // The dark area is checked only after a second of looper time, because it goes away after
        // a delay.
        idle(1);
        assertEquals(View.GONE, game.blackArea.getVisibility());
        assertEquals(game.getString(R.string.erkek), game.genderText.getText().toString());
        game.countryText.performClick();
        assertEquals(View.VISIBLE, game.countryBox.getVisibility());
        game.countryList.getChildAt(2).performClick();
        assertEquals(View.GONE, game.countryBox.getVisibility());
        // The third country's name is shown cut short as "United...".
        assertEquals("United...", game.countryText.getText().toString());
        game.baslat.performClick();
        return game;
    }

    @Test
    public void searchShowsACandidateAfterTheCountdownAndTalkOpensTheChat() {
        Eslesme game = searchMenInTheUk();
        waitFor(() -> game.rightName.getText().toString().equals("John Smith"));
        assertEquals("United Kingdom", game.rightCountryText.getText().toString());
        assertEquals(game.getString(R.string.erkek), game.tvCins2.getText().toString());
        // The backend holds 40 in altin and GB in t_ulke, so the search reached the backend with
        // the chosen country.
        assertEquals(40, backend.member(1).get("altin"));
        assertEquals("GB", backend.member(1).get("t_ulke"));
        // After 5 seconds the search tile still shows; after another 25, thirty in all, the match
        // layout shows and matchBox is gone.
        idle(5);
        // the search view stays at least six seconds (two to twenty, then five ticks)
        assertEquals(View.VISIBLE, game.tile2.getVisibility());
        assertEquals(View.GONE, game.matchLayout.getVisibility());
        idle(25);
        assertEquals(View.VISIBLE, game.matchLayout.getVisibility());
        assertEquals(View.GONE, game.matchBox.getVisibility());

        game.talkButton.performClick();
        Intent chat = nextStarted(game);
        assertEquals(Mesaj.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with candidate 4, the id "1_4" made from member 1 and candidate 4,
        // and the candidate's name.
        assertEquals("4", chat.getStringExtra("misafirid"));
        assertEquals("1_4", chat.getStringExtra("kimlik"));
        assertEquals("John Smith", chat.getStringExtra("isim"));
        // The game finishes itself as it opens the chat.
        assertTrue(game.isFinishing());
    }

    @Test
    public void skippingWithoutGoldOpensTheMarketOffer() {
        // Set before launch so the game reads a balance of 10.
        backend.member(1).put("altin", 10);
        Eslesme game = searchMenInTheUk();
        waitFor(() -> game.rightName.getText().length() > 0);
        // Thirty seconds covers the same countdown that the first test waits through before the
        // match layout shows.
        idle(30);
        assertEquals(View.VISIBLE, game.matchLayout.getVisibility());
        game.goButton.performClick();
        waitFor(() -> game.modalContent.getVisibility() == View.VISIBLE);
        // The backend balance is 0 when the offer appears.
        assertEquals(0, backend.member(1).get("altin"));
        game.modalButton.performClick();
        assertEquals(Market.class.getName(), nextStarted(game).getComponent().getClassName());
    }
}
