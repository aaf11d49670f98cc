/*
 * The test compiles tools/AndroidResources.java with the JDK's compiler into a temporary folder
 * and loads the result in a class loader that has no parent. It then calls the private static
 * symbolsOf on a one-file res directory and expects a dotted style name back as "type name" with
 * the dots turned into underscores.
 */
package tools

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.net.URLClassLoader
import java.nio.file.Path
import javax.tools.ToolProvider

// The build tool (tools/AndroidResources.java): the symbols of a stand-in res dir are named as aapt's R.txt names them
class AndroidResourcesTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun stubSymbolsAreNamedAsInRTxt() {
        val classes = tmp.newFolder("classes")
        // A result of 0 means the compile succeeded, and the source path is relative, so the test
        // must run from the project root.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.path, "tools/AndroidResources.java"))
        val res = tmp.newFolder("res")
        File(res, "values").mkdir()
        File(res, "values/cas.xml").writeText(
            """
            <resources>
                <style name="CASTheme.Dialog"/>
            </resources>
            """.trimIndent()
        )
        // With a null parent, only the just-compiled class can be found under this name.
        val tool = URLClassLoader(arrayOf(classes.toURI().toURL()), null).loadClass("AndroidResources")
        val symbolsOf = tool.getDeclaredMethod("symbolsOf", Path::class.java).apply { isAccessible = true }
        // Static method, so no receiver; CASTheme.Dialog must come back as CASTheme_Dialog.
        assertEquals(setOf("style CASTheme_Dialog"), symbolsOf.invoke(null, res.toPath()))
    }
}
