/*
 * Makes a prepared media player repeat its clip endlessly by enabling looping.
 */
package com.allador.app

import android.media.MediaPlayer

class LoopingPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.isLooping = true
    }
}
