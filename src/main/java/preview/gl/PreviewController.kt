/*
 * Owns a VideoStudio that draws into a preview SurfaceTexture and feeds it a PreviewRenderer. The
 * second constructor builds the studio through a callback that creates the display, binds the
 * surface and sets the size. Until that callback has run, renderer attachments wait in
 * pendingTasks. The studioReady flag, guarded by the same lock, decides whether later work is
 * queued or handed to the studio's exportFrames. With the size-only constructor no studio exists,
 * so attaching only stores the renderer and its viewport.
 */
package preview.gl

import android.graphics.SurfaceTexture
import android.util.Size
import androidx.fragment.app.FragmentActivity
import java.util.LinkedList
import java.util.Queue

class PreviewController {

    /**
     * Null when the size-only constructor was used, in which case every studio call below is
     * skipped.
     */
    var studio: VideoStudio? = null
        private set
    private var width: Int = 0
    private var height: Int = 0
    private var previewRenderer: PreviewRenderer? = null
    private lateinit var display: VideoStudio.StudioDisplay

    // Work queued until the studio has been created and its display bound
    private val pendingTasks: Queue<Runnable> = LinkedList<Runnable>()
    /**
     * Written only while holding the pendingTasks lock, so a task can never be queued after the
     * drain has finished and then be left unrun.
     */
    private var studioReady: Boolean = false

    constructor(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    constructor(activity: FragmentActivity, surface: SurfaceTexture, width: Int, height: Int) {
        this.width = width
        this.height = height

        this.studio = VideoStudio.StudioFactory.create(activity
        ) {
            this@PreviewController.display =
                createDisplay()
            this@PreviewController.display.setOutputSurface(surface)
            setDisplay(this@PreviewController.display)
            setSize(Size(width, height))
            // Work queued before this callback runs is drained here; anything added
            // afterwards is posted to the studio's thread.
            synchronized(pendingTasks) {
                while (!pendingTasks.isEmpty()) {
                    val first: Runnable? = pendingTasks.poll()
                    if (first != null) {
                        first.run()
                    }
                }
                this@PreviewController.studioReady = true
            }
        }
    }

    @Synchronized
    fun release() {
        val studio = this.studio
        // Skips a studio that is already released, so a second call does nothing.
        if (studio != null && !studio.isReleased) {
            this.studio?.release()
        }
    }

    fun releaseComposer() {
        // Nothing happens when no renderer was attached; otherwise the renderer's release is
        // handed to the studio's exportFrames rather than run here.
        val renderer = previewRenderer ?: return
        studio?.exportFrames { renderer.release() }
    }

    fun setSurface(
        surface: SurfaceTexture,
        width: Int,
        height: Int,
        previewOnly: Boolean = false
    ) {
        this.width = width
        this.height = height
        this.studio?.setSurface(
            surface,
            width,
            height,
            previewOnly
        ) { display = it }
    }


    fun attachVideoComposer(videoComposer: PreviewRenderer, previewOnly: Boolean) {
        this.previewRenderer = videoComposer
        // frameAvailable mirrors previewOnly, and the viewport takes the last size given to a
        // constructor or to setSurface.
        this.previewRenderer!!.frameAvailable = previewOnly
        this.previewRenderer!!.viewportWidth = this.width
        this.previewRenderer!!.viewportHeight = this.height
        val studio = this.studio
        if (studio != null) {
            val task = Runnable {
                studio.attachVideo(videoComposer)
                if (!previewOnly) {
                    studio.release()
                    studio.release()
                }
            }
            synchronized(pendingTasks) {
                if (studioReady) studio.exportFrames { task.run() } else pendingTasks.add(task)
            }
        }
    }
}
