package com.melralor.supportstaff.module

/**
* #### Module Click for plugins
* - module interaction actions, will be declared in this interface
*/
interface ModuleClick {

    /**
     * #### Go to module
     * - This method will route control to the module
     * @param moduleId name of the module which needs to be loaded
     */
    fun gotoModule(moduleId: String)

    /**
     * #### Open in external Browser
     *  this method opens the url in the external browser
     *  @param url url of the site needs to be opened
     */
    fun openExternalBrowser(url: String?)

}
