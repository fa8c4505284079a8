/*
 * Click listener whose onClick does nothing, so a tapped view simply consumes the tap.
 */
package com.allador.app;

import android.view.View;

@SuppressWarnings("EmptyMethod")
public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {


    }
}
