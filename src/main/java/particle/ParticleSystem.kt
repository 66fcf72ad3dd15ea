package particle

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * Small bursts of dots: emit() sends a number of particles out from a point in random directions;
 * draw() moves them by the time passed since their birth, fades them out over their life and
 * forgets the dead ones. isActive stays true while any particle is alive, so the owner keeps
 * redrawing until the burst is over.
 */
class ParticleSystem(
    private val lifeTimeMs: Long = DEFAULT_LIFE_TIME_MS,
    private val maxSpeed: Float = DEFAULT_MAX_SPEED,
    private val maxRadius: Float = DEFAULT_MAX_RADIUS,
    private val color: Int = Color.WHITE
) {

    companion object {
        private const val DEFAULT_LIFE_TIME_MS = 500L
        /** Pixels per second. */
        private const val DEFAULT_MAX_SPEED = 120f
        private const val DEFAULT_MAX_RADIUS = 3f
        /** Upper bound of live particles, so a long drag cannot pile up without end. */
        private const val MAX_PARTICLES = 200
    }

    private class Particle(
        val startX: Float,
        val startY: Float,
        val vx: Float,
        val vy: Float,
        val radius: Float,
        val birth: Long
    )

    private val particles = ArrayList<Particle>()

    val isActive: Boolean
        get() = particles.isNotEmpty()

    fun emit(x: Float, y: Int, count: Int) = emit(x, y.toFloat(), count)

    fun emit(x: Float, y: Float, count: Int) {
        val now = SystemClock.elapsedRealtime()
        for (i in 0 until count) {
            if (particles.size >= MAX_PARTICLES) {
                particles.removeAt(0)
            }
            val angle = Random.nextDouble(0.0, Math.PI * 2)
            val speed = maxSpeed * (0.3f + 0.7f * Random.nextFloat())
            particles.add(
                Particle(
                    x, y,
                    (cos(angle) * speed).toFloat(),
                    (sin(angle) * speed).toFloat(),
                    maxRadius * (0.4f + 0.6f * Random.nextFloat()),
                    now
                )
            )
        }
    }

    /**
     * Draws the live particles as they stand at [timeMs] (elapsed realtime) and drops the dead
     * ones. The paint's colour and style are restored afterwards.
     */
    fun draw(canvas: Canvas, paint: Paint, timeMs: Long) {
        if (particles.isEmpty()) {
            return
        }
        val oldColor = paint.color
        val oldStyle = paint.style
        paint.style = Paint.Style.FILL
        val iterator = particles.iterator()
        while (iterator.hasNext()) {
            val p = iterator.next()
            val age = timeMs - p.birth
            if (age >= lifeTimeMs || age < 0) {
                iterator.remove()
                continue
            }
            val t = age / 1000f
            val fraction = age.toFloat() / lifeTimeMs
            paint.color = color
            paint.alpha = ((1f - fraction) * Color.alpha(color)).toInt()
            canvas.drawCircle(p.startX + p.vx * t, p.startY + p.vy * t, p.radius * (1f - fraction / 2), paint)
        }
        paint.color = oldColor
        paint.style = oldStyle
    }

    fun clear() {
        particles.clear()
    }
}
