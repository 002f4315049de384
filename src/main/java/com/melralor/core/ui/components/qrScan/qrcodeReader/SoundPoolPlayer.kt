/*
 * Plays short sound effects through a SoundPool that loads one raw resource when constructed;
 * callers play it by resource id and call release when finished.
 */
package com.melralor.core.ui.components.qrScan.qrcodeReader

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import com.melralor.core.R

class SoundPoolPlayer(pContext: Context) {
    private val mShortPlayer: SoundPool
    private val mSounds: HashMap<Int, Int> = HashMap()

    init {
        mShortPlayer = SoundPool(4, AudioManager.STREAM_MUSIC, 0)

        mSounds[R.raw.bleep] = mShortPlayer.load(pContext, R.raw.bleep, 1)
    }

    fun playShortResource(piResource: Int) {
        // Only the preloaded resource is in the map, so any other id gives null and the cast
        // throws.
        val iSoundId = mSounds[piResource] as Int
        mShortPlayer.play(iSoundId, 0.99f, 0.99f, 0, 0, 1f)
    }

    fun release() {
        mShortPlayer.release()
    }
}
