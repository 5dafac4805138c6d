// Stand-in for the ads SDK's banner AdView: a grey box marked "Ad" whose load goes through MobileAdsService.
package com.google.android.gms.ads;

import com.google.android.gms.ads.AdRequest;
import adsclient.AdInfoFactory;
import adsclient.MobileAdsService;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * loadAd(request) loads (answered later on the main thread); pause, resume and destroy do what they say.
 * The state is kept in public fields; a destroyed view ignores later calls and answers.
 */
public class AdView extends View {
    /**
     * A public field here; the SDK's AdView takes its unit through setAdUnitId.
     */
    public String adUnitId = "";
    public boolean loaded;
    public boolean paused;
    public boolean destroyed;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad for this view. */
    public void loadAd(AdRequest request) {
        if (destroyed) {
            return;
        }
        // Goes to the local MobileAdsService; no ad listener hears the result, unlike the SDK's
        // AdView.
        MobileAdsService.start(getContext()).load(adUnitId,
                AdInfoFactory.INSTANCE.create(getContext(), request.params), this::onLoaded);
    }

    private void onLoaded(int adSerial) {
        if (destroyed) {
            return;
        }
        loaded = true;
        invalidate();
    }

    /** Pauses the view (no effect once destroyed). */
    public void pause() {
        if (!destroyed) {
            paused = true;
        }
    }

    /** Resumes the view (no effect once destroyed). */
    public void resume() {
        if (!destroyed) {
            paused = false;
        }
    }

    /** Destroys the view: it stops for good and shows no ad. */
    public void destroy() {
        destroyed = true;
        paused = false;
        loaded = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Always a 320x50 dp box, where the SDK's AdView sizes itself by its AdSize.
        int width = resolveSize((int) (320 * density), widthMeasureSpec);
        int height = resolveSize((int) (50 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (destroyed) {
            return;
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(Math.max(12f, getHeight() / 3f));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("Ad", getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3f, paint);
    }
}
