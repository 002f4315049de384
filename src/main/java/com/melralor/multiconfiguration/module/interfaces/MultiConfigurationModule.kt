package com.melralor.multiconfiguration.module.interfaces

/**
 * Lets template controllers switch the session configuration without knowing the concrete
 * controller.
 */
interface MultiConfigurationModule {
    /**
     * Accedemos para usar en los controller de template(s).
     */
    fun setConfiguration(id: String)

}
