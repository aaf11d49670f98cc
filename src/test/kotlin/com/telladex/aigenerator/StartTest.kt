/*
 * Starts MainActivity through Robolectric with the real application and Koin module, and checks
 * the splash screen. With no accepted policy it waits for the accept button. After acceptance it
 * shows progress and moves on to the first onboarding page by itself. A separate test resolves
 * every definition in appModule, building workers through Koin's worker factory with hand-made
 * WorkerParameters.
 */
package com.telladex.aigenerator

import android.content.Intent
import android.view.View
import androidx.navigation.findNavController
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.telladex.aigenerator.data.repository.SharedPrefsHelper
import com.telladex.aigenerator.data.repository.subs_caltalia.SubscriptionImpl
import com.telladex.aigenerator.di.appModule
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.presentation._common.MainActivity
import com.telladex.aigenerator.presentation.screen_splash.SplashFragment
import com.telladex.aigenerator.presentation.screen_starts.ManyStylesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.util.UUID

// Issue 5: the app starts to the splash screen, through the real App, Koin module and MainActivity
class StartTest : AppTest() {
    private val koin get() = GlobalContext.get()
    private val prefs get() = koin.get<SharedPrefsHelper>()

    @Test
    fun firstLaunchShowsPolicyAndAcceptingItLeadsToOnboarding() {
        // as the launcher starts it: ACTION_MAIN, which MainActivity.handleIntent looks at
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().also { idle() }
        // No previous back-stack entry means the splash is the first destination, with nothing
        // beneath it.
        assertNull(activity.findNavController(R.id.nav_host_fragment_content_app).previousBackStackEntry)
        val splash = activity.currentFragment as SplashFragment
        val accept = splash.requireView().findViewById<View>(R.id.splashAcceptPolicyBtn)
        assertTrue(accept.isShown)
        // Before acceptance the progress bar stays hidden; accepting stores the flag and shows the
        // bar.
        assertFalse(splash.requireView().findViewById<View>(R.id.progress_bar).isShown)

        accept.performClick()
        assertTrue(prefs.isPolicyAccepted())
        assertTrue(splash.requireView().findViewById<View>(R.id.progress_bar).isShown)
        waitUntil { activity.currentFragment is ManyStylesFragment }
    }

    @Test
    fun launchAfterPolicyShowsProgressAndGoesOnByItself() {
        // With the policy already stored, the splash hides the button and goes on without any tap.
        prefs.setPolicyAccepted()
        val activity = startActivity()
        val splash = activity.currentFragment as SplashFragment
        assertFalse(splash.requireView().findViewById<View>(R.id.splashAcceptPolicyBtn).isShown)
        assertTrue(splash.requireView().findViewById<View>(R.id.progress_bar).isShown)
        waitUntil { activity.currentFragment is ManyStylesFragment }
    }

    @Test
    fun koinResolvesEveryDefinitionOfTheModule() {
        // A definition bound to several types appears under several mapping keys, so distinct
        // counts each definition once. 30 is the number the module is expected to hold.
        val definitions = appModule.mappings.values.map { it.beanDefinition }.distinct()
        assertEquals(30, definitions.size)
        definitions.forEach { definition ->
            val type = definition.primaryType
            // Workers need WorkerParameters when they are built, so they are made through
            // KoinWorkerFactory instead of koin.get.
            val instance: Any? = if (ListenableWorker::class.java.isAssignableFrom(type.java)) {
                KoinWorkerFactory().createWorker(RuntimeEnvironment.getApplication(), type.java.name, workerParameters())
            } else {
                // Every other definition is fetched by its primary type and qualifier, which
                // builds the instance.
                koin.get<Any>(type, definition.qualifier)
            }
            assertTrue("$type", type.isInstance(instance))
        }
        // the app's licence check goes through Caltalia, never through the always-subscribed test double
        assertTrue(koin.get<SubscriptionRepository>() is SubscriptionImpl)
    }

    /**
     * Builds parameters from the WorkManager instance of the test application: its executors,
     * database, processor and worker factory. The rest are a random id, empty input, no tags and
     * zero counts.
     */
    private fun workerParameters(): WorkerParameters {
        val workManager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
        val taskExecutor = workManager.workTaskExecutor
        return WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            workManager.configuration.executor, taskExecutor, workManager.configuration.workerFactory,
            WorkProgressUpdater(workManager.workDatabase, taskExecutor),
            WorkForegroundUpdater(workManager.workDatabase, workManager.processor, taskExecutor),
        )
    }
}
