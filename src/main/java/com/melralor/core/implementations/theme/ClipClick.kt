/*
 * Defines a click callback that receives the clicked chip view and does nothing by default.
 */
package com.melralor.core.implementations.theme

import android.view.View

interface ClipClick {
    fun onClick(chip: View){

    }
}
