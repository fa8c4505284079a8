/*
 * Opens a date picker that starts on today's date and, once the user picks a date, writes it back
 * to the edit-profile screen in two forms. The screen's birthDateValue gets an unpadded
 * year-month-day value, while its tarih_txt field shows a zero-padded day-month-year text.
 */
package com.allador.app;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

public final class EditProfileBirthdayClickListener implements View.OnClickListener {

    public final Duzenle editProfile;

    public  EditProfileBirthdayClickListener(Duzenle editProfile) {
        this.editProfile = editProfile;

    }

    @Override
    public final void onClick(View view) {
        Calendar takvim = Calendar.getInstance();

        int yil = takvim.get(Calendar.YEAR);
        int ay = takvim.get(Calendar.MONTH);
        int gun = takvim.get(Calendar.DAY_OF_MONTH);

        // The dialog is themed with the light Holo theme and starts on the yil, ay and gun read
        // from the current calendar; the callback's parameters of the same names hide those
        // locals.
        DatePickerDialog datePicker = new DatePickerDialog(editProfile,
                AlertDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public final void onDateSet(DatePicker datePicker, int yil, int ay, int gun) {


                        // DatePicker months count from 0, so one is added; this stored value is
                        // not padded, so month index 2 and day 5 become "3" and "5".
                        editProfile.birthDateValue = yil + "-" + (ay + 1) + "-" + gun;

                        String ayTxt,
                                gunTxt;

                        // Single-digit month and day get a leading zero, so month index 2 and day
                        // 5 are shown as "05-03-" followed by the year.
                        if ((ay + 1) < 10) {
                            ayTxt = "0" + (ay + 1);
                        } else {
                            ayTxt = String.valueOf(ay + 1);
                        }

                        if (gun < 10) {
                            gunTxt = "0" + gun;
                        } else {
                            gunTxt = String.valueOf(gun);
                        }

                        editProfile.tarih_txt.setText(gunTxt + "-" + ayTxt + "-" + yil);
                    }
                }, yil, ay, gun);

        datePicker.show();
    }
}
