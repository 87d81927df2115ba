/*
 * Stand-in for the Leonids particle library (com.plattysoft.leonids), which no registry serves: only
 * the members this app calls, plus what the effect needs to run.
 */
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A burst of particles, each a copy of one bitmap, flying out in all directions from the middle of
 * an emitter view. Each particle has its own random speed, scale and spin from the given ranges and
 * all share one acceleration. They are drawn in a view laid over the activity's window, which is
 * removed when they have lived their time to live, or on cancel.
 *
 * Units: speeds in dp per millisecond, acceleration in dp per millisecond squared, angles in degrees
 * with 0 pointing right and 90 pointing down, rotation speeds in degrees per second.
 */
public class ParticleSystem {
    private final Activity activity;
    private final int maxParticles;
    private final Bitmap bitmap;
    private final long timeToLive;
    private final Random random = new Random();
    private final float density;

    private float minScale = 1f;
    private float maxScale = 1f;
    private float minSpeed;
    private float maxSpeed;
    private float minRotationSpeed;
    private float maxRotationSpeed;
    private float accelerationX;
    private float accelerationY;

    private final List<Particle> particles = new ArrayList<>();
    private ParticleView particleView;
    private ValueAnimator animator;

    private static final class Particle {
        float startX;
        float startY;
        float speedX;
        float speedY;
        float scale;
        float initialRotation;
        float rotationSpeed;
    }

    public ParticleSystem(Activity activity, int maxParticles, Bitmap bitmap, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.bitmap = bitmap;
        this.timeToLive = timeToLive;
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    /** Each particle is drawn at a random scale in min..max. */
    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        return this;
    }

    /** Each particle leaves at a random speed in min..max dp/ms, in a random direction. */
    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        this.minSpeed = speedMin;
        this.maxSpeed = speedMax;
        return this;
    }

    /** Each particle spins at a random speed in min..max degrees per second. */
    public ParticleSystem setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        this.minRotationSpeed = minRotationSpeed;
        this.maxRotationSpeed = maxRotationSpeed;
        return this;
    }

    /** All particles accelerate by value dp/ms² towards angle degrees (90 is down). */
    public ParticleSystem setAcceleration(float value, int angle) {
        double radians = Math.toRadians(angle);
        this.accelerationX = (float) (value * Math.cos(radians));
        this.accelerationY = (float) (value * Math.sin(radians));
        return this;
    }

    /**
     * Emits numParticles (at most maxParticles) at once from the middle of the emitter view; they
     * live timeToLive ms. A burst still running is cancelled first.
     */
    public void oneShot(View emitter, int numParticles) {
        cancel();
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
        int[] emitterLocation = new int[2];
        int[] parentLocation = new int[2];
        emitter.getLocationInWindow(emitterLocation);
        parent.getLocationInWindow(parentLocation);
        float originX = emitterLocation[0] - parentLocation[0] + emitter.getWidth() / 2f;
        float originY = emitterLocation[1] - parentLocation[1] + emitter.getHeight() / 2f;

        int count = Math.max(0, Math.min(numParticles, maxParticles));
        for (int i = 0; i < count; i++) {
            Particle p = new Particle();
            p.startX = originX;
            p.startY = originY;
            double angle = random.nextDouble() * 2 * Math.PI;
            float speed = between(minSpeed, maxSpeed) * density;
            p.speedX = (float) (speed * Math.cos(angle));
            p.speedY = (float) (speed * Math.sin(angle));
            p.scale = between(minScale, maxScale);
            p.initialRotation = random.nextFloat() * 360f;
            p.rotationSpeed = between(minRotationSpeed, maxRotationSpeed);
            particles.add(p);
        }

        particleView = new ParticleView(activity);
        parent.addView(particleView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        final ValueAnimator anim = ValueAnimator.ofFloat(0f, timeToLive);
        anim.setDuration(timeToLive);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(a -> {
            if (particleView != null) {
                particleView.time = (Float) a.getAnimatedValue();
                particleView.invalidate();
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == anim) {
                    removeView();
                }
            }
        });
        animator = anim;
        anim.start();
    }

    /** Stops the burst and removes its particles from the window. */
    public void cancel() {
        ValueAnimator running = animator;
        animator = null;
        if (running != null) {
            running.cancel();
        }
        removeView();
    }

    private void removeView() {
        animator = null;
        if (particleView != null) {
            ViewGroup parent = (ViewGroup) particleView.getParent();
            if (parent != null) {
                parent.removeView(particleView);
            }
            particleView = null;
        }
        particles.clear();
    }

    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    /** Draws the particles where they are at the current time. */
    private final class ParticleView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        private final Matrix matrix = new Matrix();
        float time;

        ParticleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float t = time;
            float ax = accelerationX * density;
            float ay = accelerationY * density;
            float halfWidth = bitmap.getWidth() / 2f;
            float halfHeight = bitmap.getHeight() / 2f;
            for (Particle p : particles) {
                float x = p.startX + p.speedX * t + ax * t * t / 2f;
                float y = p.startY + p.speedY * t + ay * t * t / 2f;
                float rotation = p.initialRotation + p.rotationSpeed * t / 1000f;
                matrix.reset();
                matrix.postTranslate(-halfWidth, -halfHeight);
                matrix.postScale(p.scale, p.scale);
                matrix.postRotate(rotation);
                matrix.postTranslate(x, y);
                canvas.drawBitmap(bitmap, matrix, paint);
            }
        }
    }
}
