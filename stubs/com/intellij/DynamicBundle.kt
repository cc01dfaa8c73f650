// Stand-in for the IntelliJ Platform's DynamicBundle.
package com.intellij

import java.text.MessageFormat
import java.util.Locale
import java.util.ResourceBundle

class DynamicBundle(private val bundleClass: Class<*>, private val pathToBundle: String) {
    /**
     * Missing keys throw here, while the platform's bundles return "!key!" instead.
     */
    fun getMessage(key: String, vararg params: Any): String = MessageFormat.format(
        ResourceBundle.getBundle(pathToBundle, Locale.getDefault(), bundleClass.classLoader).getString(key),
        *params,
    )
}
