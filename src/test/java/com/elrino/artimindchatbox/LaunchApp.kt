package com.elrino.artimindchatbox

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.makeramen.roundedimageview.RoundedDrawable
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.time.Instant

/**
 * The start command (README): boots the app from its manifest under Robolectric. Robolectric
 * creates the manifest's Application; this resolves the MAIN/LAUNCHER activity, starts it, lets
 * the main looper run so its routing proceeds, and starts each activity the app asks for in turn,
 * printing every one that comes up with its view tree (class, id name, text).
 *
 *     mvn -B -q test-compile exec:exec@launch [-Dtaps="step;step;..."] [-Dphoto=a/picture.png]
 *
 * What a user gives the app: `taps` are steps done, in turn, on what is on top once the app has
 * settled (a shown dialog before the screen under it): `name` taps the shown view of that id name,
 * `name:N` item N of that list, `a:N/b:M` item M of list b inside item N of list a, `name=text`
 * types text into that field, `back` presses back, `text:shown text` taps the node of a Compose screen
 * that shows that text. What the phone itself gives: `push=ACTION` a Firebase message whose data
 * `action` is ACTION, handed to the manifest's messaging service; `notification` taps the newest
 * posted notification; `alarm` lets time pass to the earliest scheduled alarm, which fires. `allow` and
 * `deny` answer the system's permission dialog on top (printed as it comes up), which takes every tap
 * until then; what the app logs as it takes the answer is printed. `photo`
 * is a picture in the phone's gallery: the media store answers it to the app's queries, the app may
 * read it, and the phone's photo picker answers it as the one picked. A finished screen hands its
 * result to the screen that started it, which comes back on top.
 *
 * It is not a test: its name matches none of surefire's patterns, so plain `mvn test` skips it.
 */
// As on a phone, the app's images decode from their pixels (ImageDecoder, which the pickers read photos through, only so).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(server.StandIn.Runner::class)
class LaunchApp {
    private val screens = mutableListOf<ActivityController<out Activity>>()
    private val callers = mutableMapOf<Activity, Activity>()
    private val stopped = mutableSetOf<Activity>()
    private var toasts = 0
    /** The permission requests answered. */
    private val answered = mutableSetOf<ShadowActivity.PermissionsRequest>()
    private var lastStep = 0L

    @Test
    fun launch() {
        // A restart (the settings' audience switch) asks for the launcher anew and ends the process, and the phone
        // starts the launcher in a new one: here the exit is refused, and the launcher comes up in this process.
        System.setSecurityManager(RefuseExit)
        try {
            run()
        } finally {
            System.setSecurityManager(null)
            server.StandIn.stop()
        }
    }

    private object RefuseExit : SecurityManager() {
        override fun checkPermission(permission: java.security.Permission) {}
        override fun checkExit(status: Int) = throw SecurityException("exit($status): the app restarts in this process")
    }

    private fun run() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        // A phone creates the manifest's startup provider with the process (it starts the process lifecycle, which
        // the app's resume work listens to); Robolectric creates no providers, so it is created here.
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        System.getProperty("launch.photo").orEmpty().takeIf { it.isNotBlank() }?.let {
            photo = File(it).absoluteFile
            Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
            shadowOf(app.contentResolver).registerInputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)) { photo.inputStream() }
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).single().activityInfo.name
        if (!start(Intent(main).setClassName(app, launcher)) || !settle(QUIET_ROUNDS)) return
        val steps = System.getProperty("launch.taps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            println()
            println("== tap: $step")
            // What the step names may come up late (a server's answer, a timer): the app settles until it does.
            var rounds = 0
            // A person's taps are over a second apart. The main looper's clock runs ahead of the wall clock here, so
            // the wait is made in real time too, for what the app times on the wall clock (RxJava's click throttle).
            Thread.sleep(maxOf(0, lastStep + STEP_GAP_MILLIS - System.currentTimeMillis()))
            while (!tap(step)) {
                if (++rounds > WAIT_ROUNDS) return println("   not on the screen: $step" + (asking()?.let { " (a permission request is on top)" } ?: ""))
                if (!settle(1)) return
            }
            lastStep = System.currentTimeMillis()
            if (!settle(TAP_QUIET_ROUNDS)) return
            dumpTop()
        }
        if (steps.isNotEmpty()) settle(QUIET_ROUNDS)
    }

    /** Lets the app run until [quietRounds] rounds of 0.6 s pass with no new screen; false once a screen cannot start. */
    private fun settle(quietRounds: Int): Boolean {
        val app = RuntimeEnvironment.getApplication()
        var quiet = 0
        while (quiet < quietRounds) {
            // Main-looper work runs here, its delayed posts included; background work gets real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
            if (shadowOf(app).shownToasts.size > toasts) {
                toasts = shadowOf(app).shownToasts.size
                println("   toast: ${ShadowToast.getTextOfLatestToast()}")
            }
            val next = shadowOf(app).nextStartedActivity
            if (next == null) {
                closeFinished(resumeTop = true)
                quiet++
            } else if (!start(next)) {
                return false
            } else {
                quiet = 0
            }
        }
        return true
    }

    private fun start(intent: Intent): Boolean {
        val app = RuntimeEnvironment.getApplication()
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        println()
        // An intent for another app (a share, a store page): a phone hands it on; printed with what it carries.
        val outside = (intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: intent).takeIf { name == null }
        // The phone's photo picker: the gallery's picture is picked, and the screen that asked gets it.
        if (outside != null && outside.action in PICKERS && System.getProperty("launch.photo").orEmpty().isNotBlank()) {
            val picked = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
            println("== photo picker: ${outside.action} answers $picked")
            val result = Intent().setData(picked).apply { clipData = ClipData.newRawUri(null, picked) }
            screens.lastOrNull()?.let { shadowOf(it.get()).receiveResult(intent, Activity.RESULT_OK, result) }
            return true
        }
        // The system's permission dialog, on top until it is answered (`allow`, `deny`).
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
            return true.also { println("== permission request: ${intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.joinToString()}") }
        }
        if (outside != null) return true.also { println("== outside the app: ${described(outside)}") }
        println("== activity: $name")
        val cls = try {
            Class.forName(name!!).asSubclass(Activity::class.java)
        } catch (e: Exception) {
            println("   cannot start it: $e")
            return false
        }
        if (screens.size >= MAX_ACTIVITIES) return false.also { println("   more than $MAX_ACTIVITIES screens open") }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) screens.forEach { it.get().finish() }
        closeFinished(resumeTop = false)
        val caller = screens.lastOrNull()?.get()
        if (caller != null && stopped.add(caller)) screens.last().pause().stop()
        val screen = Robolectric.buildActivity(cls, intent).setup()
        screens += screen
        caller?.let { callers[screen.get()] = it }
        dump(screen.get().window.decorView.findViewById<View>(android.R.id.content)!!, 1)
        return true
    }

    /** Ends each finished screen and hands its result to its caller; [resumeTop] brings the screen under it back. */
    private fun closeFinished(resumeTop: Boolean) {
        for (screen in screens.filter { it.get().isFinishing }) {
            val activity = screen.get()
            screens -= screen
            if (!stopped.remove(activity)) screen.pause().stop()
            screen.destroy()
            println("== finished: ${activity.javaClass.name}")
            callers.remove(activity)?.let { caller ->
                val result = shadowOf(activity)
                // Only a caller that asked for a result gets one (Robolectric finds its request code).
                runCatching { shadowOf(caller).receiveResult(activity.intent, result.resultCode, result.resultIntent) }
            }
        }
        val top = screens.lastOrNull() ?: return
        if (resumeTop && stopped.remove(top.get())) {
            top.restart().resume()
            println("== back to: ${top.get().javaClass.name}")
        }
    }

    /** One step of the input; false while what it names is not on top. */
    private fun tap(step: String): Boolean {
        when {
            step.startsWith("push=") -> return true.also { push(step.substringAfter('=')) }
            step == "notification" -> return tapNotification()
            step == "alarm" -> return fireAlarm()
            step == "allow" || step == "deny" -> return answer(step == "allow")
        }
        // The system's permission dialog sits on top of the screen until it is answered.
        if (asking() != null) return false
        val activity = screens.lastOrNull()?.get() ?: return false
        if (step == "back") {
            // As on a phone, back goes to a shown dialog before the screen under it.
            val dialog = shownDialogs().firstOrNull()
            @Suppress("DEPRECATION")
            if (dialog != null) dialog.onBackPressed() else activity.onBackPressed()
            return true
        }
        var scope = shownDialogs().map { it.window!!.decorView } + activity.window.decorView
        if (step.startsWith("text:")) return tapText(scope, step.substringAfter(':'))
        var target: View? = null
        for (part in step.split('/')) {
            val name = part.substringBefore(':').substringBefore('=')
            val found = scope.firstNotNullOfOrNull { root -> find(root) { it.isShown && idName(it) == name } } ?: return false
            target = if (part.contains(':') && !part.startsWith("$name=")) {
                item(found, part.substringAfter(':').toInt()) ?: return false
            } else {
                found
            }
            scope = listOf(target)
        }
        if (step.substringAfterLast('/').contains('=')) {
            // On a rating bar, `name=N` is the finger's touch on its Nth star.
            if (target is RatingBar) target.rating = step.substringAfter('=').toFloat()
            else (target as TextView).text = step.substringAfter('=')
        } else if (!target!!.isEnabled) {
            // A finger's tap on a disabled view clicks nothing (performClick alone would).
            println("   disabled: the tap does nothing")
        } else {
            target.performClick()
        }
        return true
    }

    /** The permission request of the screen on top while it waits for an answer. */
    private fun asking() = screens.lastOrNull()?.let { shadowOf(it.get()).lastRequestedPermission }?.takeIf { it !in answered }

    /** The user's answer to the system's permission dialog, handed to the screen that asked; false while none asks. */
    private fun answer(allow: Boolean): Boolean {
        val request = asking() ?: return false
        val permissions = request.requestedPermissions
        val app = shadowOf(RuntimeEnvironment.getApplication())
        if (allow) app.grantPermissions(*permissions) else app.denyPermissions(*permissions)
        answered += request
        val logged = ShadowLog.getLogs().size
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        @Suppress("DEPRECATION")
        screens.last().get().onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
        ShadowLog.getLogs().drop(logged).forEach { println("   log ${it.tag}: ${it.msg}") }
        return true
    }

    /** Taps the clickable node of a shown Compose screen that shows [text]; false while none does. */
    private fun tapText(scope: List<View>, text: String): Boolean {
        val node = scope.mapNotNull { root -> find(root) { it is RootForTest && it.isShown } as RootForTest? }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                    node.config.getOrNull(SemanticsActions.OnClick) != null
            } ?: return false
        if (node.config.getOrNull(SemanticsProperties.Disabled) != null) println("   disabled: the tap does nothing")
        else node.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }

    /** A push message as the Firebase client hands it on: the manifest's messaging service is created and gets it. */
    private fun push(action: String) {
        val app = RuntimeEnvironment.getApplication()
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val name = app.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        val service = Robolectric.buildService(Class.forName(name).asSubclass(FirebaseMessagingService::class.java)).create()
        service.get().onMessageReceived(RemoteMessage.Builder(app.packageName).addData("action", action).build())
        service.destroy()
    }

    /** Taps the newest posted notification (its content intent is sent); false while none is posted. */
    private fun tapNotification(): Boolean {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val newest = manager.activeNotifications.maxByOrNull { it.postTime } ?: return false
        val text = listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).mapNotNull { newest.notification.extras.getCharSequence(it) }
        val sent = shadowOf(newest.notification.contentIntent).savedIntent
        println("   notification ${newest.id}${text.joinToString("") { " \"$it\"" }}: ${described(sent)}")
        newest.notification.contentIntent.send()
        // As on a phone, an auto-cancel notification goes away once tapped.
        if (newest.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(newest.tag, newest.id)
        return true
    }

    /** Time passes to the earliest scheduled alarm, which fires; false while none is scheduled. */
    private fun fireAlarm(): Boolean {
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        val next = alarms.peekNextScheduledAlarm() ?: return false
        val sent = next.operation?.let { shadowOf(it).savedIntent }
        println("   alarm at ${Instant.ofEpochMilli(next.triggerAtMs)}: ${sent?.let(::described)}")
        alarms.fireAlarm(next)
        return true
    }

    private fun item(list: View, position: Int): View? {
        if (list !is RecyclerView) return (list as? ViewGroup)?.getChildAt(position)
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        // A list nested in another is laid out when its row is: measured here as the row lays it out.
        val width = list.width.takeIf { it > 0 } ?: 1080
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.left + width, list.top + 8000)
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /** An intent as printed: itself and what its extras carry. */
    private fun described(intent: Intent) = "$intent ${intent.extras?.let { e -> e.keySet().associateWith { e.get(it) } }}"

    /** The dialogs on screen, the last shown first. */
    private fun shownDialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()

    private fun dumpTop() {
        val activity = screens.lastOrNull()?.get() ?: return
        println("== on top: ${activity.javaClass.name}")
        shownDialogs().forEach { println("  dialog:"); dump(it.window!!.decorView, 2) }
        dump(activity.window.decorView.findViewById<View>(android.R.id.content)!!, 1)
    }

    private fun idName(view: View) =
        if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun dump(view: View, depth: Int) {
        val id = idName(view)?.let { "#$it" } ?: ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        // A rounded image view (RoundedImageView) shows its picture through a drawable of its own.
        val bitmap = when (val drawable = (view as? ImageView)?.drawable) {
            is BitmapDrawable -> drawable.bitmap
            is RoundedDrawable -> drawable.sourceBitmap
            else -> null
        }
        val image = bitmap?.let { " [image ${it.width}x${it.height}]" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text + image)
        // A Compose screen shows its texts through its semantics nodes: each one that shows text is printed.
        if (view is RootForTest) for (node in view.semanticsOwner.getAllSemanticsNodes(true)) {
            val shown = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: continue
            val click = if (node.config.getOrNull(SemanticsActions.OnClick) != null) " (tap)" else ""
            println("  ".repeat(depth + 1) + "text \"$shown\"$click")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }

    /** The phone's gallery for the `photo` input: the media store answers that one picture to every query. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME)
            return MatrixCursor(columns).apply { addRow(columns.map { value(it) }) }
        }

        private fun value(column: String): Any? {
            val size by lazy { BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeFile(photo.path, this) } }
            return when (column) {
                MediaStore.MediaColumns._ID, MediaStore.MediaColumns.BUCKET_ID -> 1L
                MediaStore.MediaColumns.DATA -> photo.path
                MediaStore.MediaColumns.DISPLAY_NAME -> photo.name
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> photo.parentFile?.name
                MediaStore.MediaColumns.MIME_TYPE -> size.outMimeType
                MediaStore.MediaColumns.SIZE -> photo.length()
                MediaStore.MediaColumns.WIDTH -> size.outWidth
                MediaStore.MediaColumns.HEIGHT -> size.outHeight
                MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED -> photo.lastModified() / 1000
                MediaStore.MediaColumns.DATE_TAKEN -> photo.lastModified()
                else -> null
            }
        }

        /** A picture the app saves is kept as the media store keeps it: a new row whose file it then writes. */
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            ContentUris.withAppendedId(uri, saved.size + 2L).also {
                saved += File.createTempFile("saved", ".img").apply { deleteOnExit() }
                println("   media store: saved $it $values")
            }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val id = uri.lastPathSegment?.toLongOrNull() ?: 1
            return if (id < 2) ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY)
            else ParcelFileDescriptor.open(saved[(id - 2).toInt()], ParcelFileDescriptor.parseMode(mode))
        }

        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        /** As surefire's firebase.UncaughtInTests: a background failure is printed, not System.exit'ed by Crashlytics. */
        @JvmStatic
        @BeforeClass
        fun printUncaught() {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("uncaught in ${thread.name}:")
                error.printStackTrace()
            }
        }

        lateinit var photo: File
        val saved = mutableListOf<File>()

        /** Rounds of 0.6 s with no new activity after which the routing counts as settled. */
        const val QUIET_ROUNDS = 20
        const val TAP_QUIET_ROUNDS = 5
        /** Rounds of 0.6 s a step waits for what it names to come up. */
        const val WAIT_ROUNDS = 60
        const val MAX_ACTIVITIES = 30
        /** Real time between one step and the next. */
        const val STEP_GAP_MILLIS = 1500L
        /** What the phone's photo picker answers: a content pick, the system picker. */
        val PICKERS = listOf(Intent.ACTION_GET_CONTENT, MediaStore.ACTION_PICK_IMAGES)
    }
}
