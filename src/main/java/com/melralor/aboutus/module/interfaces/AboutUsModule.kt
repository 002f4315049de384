/*
 * Marker type for the About Us module; it declares no members.
 */
package com.melralor.aboutus.module.interfaces

interface AboutUsModule
