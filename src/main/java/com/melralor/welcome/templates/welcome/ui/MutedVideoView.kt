package com.melralor.welcome.templates.welcome.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * A VideoView for background video: it takes no audio focus, so other audio keeps playing (the
 * fragment mutes the player once prepared).
 */
class MutedVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {
    init {
        if (android.os.Build.VERSION.SDK_INT >= 26) setAudioFocusRequest(android.media.AudioManager.AUDIOFOCUS_NONE)
    }
}
