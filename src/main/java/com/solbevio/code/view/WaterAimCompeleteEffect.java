/*
 * Plays a celebration effect. Five Leonids particle systems, one per colour, each fire a single
 * burst of 100 small rectangles from the window's root view, while the given view shakes sideways.
 * showParticleEffect is the entry point. addEmitterLayer cancels any bursts this instance still
 * holds before starting new ones, and cancel stops and drops all five.
 */
package com.solbevio.code.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.CycleInterpolator;

import com.plattysoft.leonids.ParticleSystem;

public class WaterAimCompeleteEffect {
    private ParticleSystem yellow;
    private ParticleSystem red;
    private ParticleSystem green;
    private ParticleSystem pink;
    private ParticleSystem blue;



    public static void showParticleEffect(View rootView){
        if(rootView==null){
            return;
        }
        // A new instance is made on each call, so bursts from earlier calls are not cancelled by
        // this one.
        WaterAimCompeleteEffect effect=new WaterAimCompeleteEffect();
        effect.addEmitterLayer(rootView);
        // CycleInterpolator(4) turns the 0-to-20 range into four sine swings over 300 ms. The view
        // moves up to 20 px each way and ends back at 0.
        ObjectAnimator animator= ObjectAnimator.ofFloat(rootView,View.TRANSLATION_X,0,20);
        animator.setDuration(300);
        animator.setInterpolator(new CycleInterpolator(4));
        animator.start();
    }

    private Bitmap createColorParticle(int color){
         // A 60x40 opaque rectangle; with the 0.1 to 0.6 scale range each particle ranges from 6x4
         // up to 36x24 px.
         Bitmap bitmap=Bitmap.createBitmap(60,40, Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(bitmap);
        Paint paint=new Paint();
        paint.setColor(color);
        canvas.drawRect(0,0,bitmap.getWidth(),bitmap.getHeight(),paint);
        return bitmap;
    }

    public void addEmitterLayer(View rootView) {

        cancel();

        View contentView=rootView.getRootView();
        // The context must be an Activity, or this cast throws ClassCastException. Each system
        // holds at most 100 particles living 3000 ms, and oneShot emits all 100 from the root view
        // in one burst.
        yellow=new ParticleSystem((Activity) rootView.getContext(),100, createColorParticle(0xFFFEEE03),3000);
        yellow.setScaleRange(0.1f,0.6f);
        yellow.setSpeedRange(0.1f,0.5f);
        yellow.setRotationSpeedRange(0,360);
        // Acceleration at 90 degrees pulls the particles downward, so the burst falls like
        // confetti.
        yellow.setAcceleration(0.0008f,90);
        yellow.oneShot(contentView,100);


        red=new ParticleSystem((Activity) rootView.getContext(),100, createColorParticle(0xFFFC646C),3000);
        red.setScaleRange(0.1f,0.6f);
        red.setSpeedRange(0.1f,0.5f);
        red.setRotationSpeedRange(0,360);
        red.setAcceleration(0.0008f,90);
        red.oneShot(contentView,100);

        green=new ParticleSystem((Activity) rootView.getContext(),100, createColorParticle(0xFF73CC27),3000);
        green.setScaleRange(0.1f,0.6f);
        green.setSpeedRange(0.1f,0.5f);
        green.setRotationSpeedRange(0,360);
        green.setAcceleration(0.0008f,90);
        green.oneShot(contentView,100);

        pink=new ParticleSystem((Activity) rootView.getContext(),100, createColorParticle(0xFFFF4D9B),3000);
        pink.setScaleRange(0.1f,0.6f);
        pink.setSpeedRange(0.1f,0.5f);
        pink.setRotationSpeedRange(0,360);
        pink.setAcceleration(0.0008f,90);
        pink.oneShot(contentView,100);

        blue=new ParticleSystem((Activity) rootView.getContext(),100, createColorParticle(0xFF4DC3FF),3000);
        blue.setScaleRange(0.1f,0.6f);
        blue.setSpeedRange(0.1f,0.5f);
        blue.setRotationSpeedRange(0,360);
        blue.setAcceleration(0.0008f,90);
        blue.oneShot(contentView,100);
    }


    public void cancel() {
        if(yellow!=null){
            yellow.cancel();
            yellow=null;
        }
        if(red!=null){
            red.cancel();
            red=null;
        }
        if(green!=null){
            green.cancel();
            green=null;
        }
        if(pink!=null){
            pink.cancel();
            pink=null;
        }
        if(blue!=null){
            blue.cancel();
            blue=null;
        }
    }
}
