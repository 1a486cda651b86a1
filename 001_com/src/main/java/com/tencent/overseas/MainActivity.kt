/*
 * Builds one graph for this activity and registers the login result launcher, then launches
 * separate lifecycle-scope coroutines for anti-cheat, login, review, event snackbars, game data
 * and device allocation. Compose state fields carry each coroutine's latest text to the screen.
 * Allocation ends by opening a play session on the shared DataChannel, which later carries the
 * game's login and review requests.
 */
package com.tencent.overseas

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import coil.compose.SubcomposeAsyncImage
import com.tencent.gamematrix.gmcg.api.GmCgPlayAllocator
import com.tencent.gamematrix.gmcg.api.GmCgPlaySession
import com.tencent.overseas.core.anti.helper.AntiHelper
import com.tencent.overseas.core.cloudgame.callbackflow.playallocator.AllocateDeviceEvent
import com.tencent.overseas.core.cloudgame.callbackflow.playallocator.allocateDeviceCallbackFlow
import com.tencent.overseas.core.login.manager.LoginManager
import com.tencent.overseas.core.model.data.TransferActivityInfo
import com.tencent.overseas.core.util.xwid.getXwid
import com.tencent.overseas.di.AppComponent
import com.tencent.overseas.di.DaggerAppComponent
import com.tencent.overseas.feature.play.remind.`ComposableSingletons$RemindComponentKt`
import com.tencent.overseas.feature.play.remind.transferactivity.`ComposableSingletons$TransferActivityRemindKt`
import java.util.Locale
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch

/**
 * Builds the program's graph with this activity as its Context and starts the anti-cheat check,
 * the login and review managers, the first game's data from the backend and the cloud device,
 * whose play session then carries the game's requests. The screen shows the state as plain text
 * and each login and review event as a snackbar.
 */
class MainActivity : ComponentActivity() {
    /**
     * Assigned in onCreate, which runs before onResume and onPause read it.
     */
    private lateinit var antiHelper: AntiHelper

    /**
     * Assigned in onCreate; onDestroy reads it to release the launcher.
     */
    private lateinit var loginManager: LoginManager

    /** The cloud-game SDK's allocator; the stand-in serves from the queue and devices it is given. */
    private val allocator = GmCgPlayAllocator(2, 15, mutableListOf("cloud-device-1"))

    /** The play session, open once a device is allocated. */
    var playSession: GmCgPlaySession? = null
        /**
         * Only allocateDevice assigns it, and it does so before the screen shows "play session
         * open", so whoever sees that text finds it non-null.
         */
        private set

    private var gameText by mutableStateOf("Game: loading")

    private var deviceText by mutableStateOf("Device: requested")

    /**
     * Null until the transfer activity loads, and it stays null if that call fails; while it is
     * null, the transfer activity's lines are hidden.
     */
    private var transferActivity by mutableStateOf<TransferActivityInfo?>(null)

    private val snackbarHostState = SnackbarHostState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new graph for each activity instance, so its @Singleton objects live only as long as
        // this component.
        val component = DaggerAppComponent.factory().create(this)
        antiHelper = component.antiHelper()
        // init runs before startWork is launched and before onResume, which always follows
        // onCreate.
        antiHelper.init()
        loginManager = component.loginManager()
        // registerForActivityResult must be called before the activity is started, so it happens
        // here; each result goes to loginManager::onActivityResult.
        loginManager.setupActivityResultLauncher(
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), loginManager::onActivityResult)
        )
        lifecycleScope.launch { antiHelper.startWork() }
        lifecycleScope.launch { loginManager.startWork() }
        lifecycleScope.launch { component.appReviewManager().startWork() }
        lifecycleScope.launch {
            // showSnackbar suspends until its snackbar is dismissed, so merged login and review
            // events show one at a time, in the order they are collected.
            merge(component.loginEventsHolder().loginEvents, component.reviewEventsHolder().reviewEvents)
                .collect { snackbarHostState.showSnackbar(it.toString()) }
        }
        // loadGame and allocateDevice run concurrently, and neither waits for the other.
        lifecycleScope.launch { loadGame(component) }
        lifecycleScope.launch { allocateDevice(component) }
        setContent {
            Column {
                Text(gameText)
                transferActivity?.let {
                    Text("Transfer activity: ${it.title}")
                    // Coil loads imageUrl; the title also serves as the image's content
                    // description, which the test reads.
                    SubcomposeAsyncImage(model = it.imageUrl, contentDescription = it.title) {
                        `ComposableSingletons$TransferActivityRemindKt`.lambda_1(this, currentComposer, 0)
                    }
                }
                Text(deviceText)
                SnackbarHost(snackbarHostState) {
                    // Each shown snackbar's data is handed to the remind component's content to be
                    // drawn.
                    `ComposableSingletons$RemindComponentKt`.lambda_1(it, currentComposer, 0)
                }
            }
        }
    }

    private suspend fun loadGame(component: AppComponent) {
        val repository = component.gameRepository()
        // A failed call makes getOrNull null, so !! throws; an empty list makes first throw. Only
        // the first game is used.
        val game = repository.getGames().getOrNull()!!.first()
        val language = Locale.getDefault().language
        // Passes a null tokenKey and describes the device by Build.HARDWARE, BOARD and MODEL. For
        // example, name Star Trails with status 0 and changed game g2 gives "Game 5l9l2k: Star
        // Trails (offline) (now g2)". A Left shows the McError after the id.
        gameText = repository.getWholeInitInfo(null, game.gameid, language, Build.HARDWARE, Build.BOARD, Build.MODEL).fold(
            { "Game ${game.gameid}: $it" },
            {
                "Game ${game.gameid}: ${it.gameInfo.name}" +
                    (if (it.gameInfo.isOffline()) " (offline)" else "") +
                    (it.changedGame?.let { changed -> " (now ${changed.gameid})" } ?: "")
            }
        )
        // Runs only after the init info call returns; a Left leaves transferActivity null.
        repository.getTransferActivityInfo(game.gameid, language, "", getXwid(), null)
            .onRight { transferActivity = it }
    }

    // The flow ends after Complete or Fail, which detaches the allocator's listener.
    private suspend fun allocateDevice(component: AppComponent) {
        // emit comes before the check, so the Complete or Fail that stops the flow still reaches
        // onEach.
        allocateDeviceCallbackFlow(allocator)
            .transformWhile { emit(it); it is AllocateDeviceEvent.UpdateQueue }
            .onEach {
                deviceText = when (it) {
                    is AllocateDeviceEvent.UpdateQueue ->
                        "Queue: ${it.queueInfo.waitPos} of ${it.queueInfo.waitNum}, about ${it.queueInfo.waitSec} s"
                    is AllocateDeviceEvent.Complete -> {
                        // The session is stored and its data channel listener set before this text
                        // appears.
                        playSession = GmCgPlaySession().also(component.dataChannel()::open)
                        "Device: ${it.deviceInfo.deviceID}, play session open"
                    }
                    is AllocateDeviceEvent.Fail -> "Device failed: ${it.message}"
                }
            }.collect()
    }

    override fun onResume() {
        super.onResume()
        // The helper is resumed after super.onResume and paused before super.onPause, so its
        // active span lies inside the activity's.
        antiHelper.onResume()
    }

    override fun onPause() {
        antiHelper.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Released before super.onDestroy, while the activity is still intact.
        loginManager.cleanupActivityResultLauncher()
        super.onDestroy()
    }
}
