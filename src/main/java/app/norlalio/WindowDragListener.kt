package app.norlalio

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Drags the pop-out window: a move of more than a few pixels moves the window and is not passed
 * on, so a plain tap still reaches the player view (which shows or hides its controller).
 */
class WindowDragListener(val floatingView: FloatingPlayerView) : View.OnTouchListener {
    var startX = 0
    var startY = 0
    var touchX = 0f
    var touchY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        val floatingView = floatingView
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                floatingView.isDragging = false
                startX = floatingView.lastX
                startY = floatingView.lastY
                touchX = event.rawX
                touchY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = (event.rawX - touchX).toInt()
                val dy = (event.rawY - touchY).toInt()
                if (abs(dx) > 10 || abs(dy) > 10) floatingView.isDragging = true
                if (floatingView.isDragging) {
                    floatingView.lastX = startX + dx
                    floatingView.lastY = startY + dy
                    floatingView.layoutParams?.x = floatingView.lastX
                    floatingView.layoutParams?.y = floatingView.lastY
                    floatingView.windowManager.updateViewLayout(floatingView.rootView, floatingView.layoutParams)
                }
            }
        }
        return floatingView.isDragging
    }
}
