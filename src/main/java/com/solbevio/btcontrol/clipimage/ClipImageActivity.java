/*
 * Crop screen driven entirely by intent extras that ClipOptions sets. onCreate reads the aspect,
 * the circle flag and both paths, decodes the input scaled down to fit in memory, and cancels at
 * once if the picture cannot be decoded or no output path is given. The clip button asks the view
 * for the framed bitmap, writes it with save(), and reports RESULT_OK only when both steps
 * succeed; every other path ends with RESULT_CANCELED.
 */
package com.solbevio.btcontrol.clipimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.solbevio.btcontrol.databinding.ActivityClipImageBinding;
import com.solbevio.code.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Clip screen: shows the picture at the input path under a frame of the given aspect ratio (round
 * when isCircle), and on "clip" writes the framed part as JPEG to the output path and returns
 * RESULT_OK. Callers keep the output path themselves (the result carries it too, as the
 * "outputPath" extra). Started through prepare()...startForResult(activity, requestCode).
 */
public class ClipImageActivity extends FragmentActivity {

    private static final String TAG = "ClipImageActivity";

    /**
     * Keys shared by ClipOptions.startForResult and onCreate; EXTRA_OUTPUT_PATH also names the
     * extra of the returned result.
     */
    private static final String EXTRA_ASPECT_X = "aspectX";
    private static final String EXTRA_ASPECT_Y = "aspectY";
    private static final String EXTRA_CIRCLE = "isCircle";
    private static final String EXTRA_INPUT_PATH = "inputPath";
    private static final String EXTRA_OUTPUT_PATH = "outputPath";

    /** Longest side the picture is decoded at, to keep large camera photos in memory. */
    private static final int MAX_DECODE_SIDE = 2048;

    private ActivityClipImageBinding mBinding;
    private String mOutputPath;

    public static ClipOptions prepare() {
        return new ClipOptions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityClipImageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Intent intent = getIntent();
        String inputPath = intent.getStringExtra(EXTRA_INPUT_PATH);
        mOutputPath = intent.getStringExtra(EXTRA_OUTPUT_PATH);
        // Missing aspect extras default to 1:1, a square frame.
        mBinding.clipImageView.setAspect(intent.getIntExtra(EXTRA_ASPECT_X, 1), intent.getIntExtra(EXTRA_ASPECT_Y, 1));
        mBinding.clipImageView.setCircle(intent.getBooleanExtra(EXTRA_CIRCLE, false));

        Bitmap bitmap = TextUtils.isEmpty(inputPath) ? null : decode(inputPath);
        // Both checks run before any listener is set, so the buttons never act without a picture
        // and an output path.
        if (bitmap == null || TextUtils.isEmpty(mOutputPath)) {
            LogUtil.e(TAG, "nothing to clip: " + inputPath);
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        mBinding.clipImageView.setImageBitmap(bitmap);

        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
        mBinding.clip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clip() may return null; that and a failed write both give RESULT_CANCELED, so
                // callers should read the output file only after RESULT_OK.
                Bitmap clipped = mBinding.clipImageView.clip();
                if (clipped != null && save(clipped, mOutputPath)) {
                    Intent data = new Intent();
                    data.putExtra(EXTRA_OUTPUT_PATH, mOutputPath);
                    setResult(Activity.RESULT_OK, data);
                } else {
                    setResult(Activity.RESULT_CANCELED);
                }
                finish();
            }
        });
    }

    /**
     * Two passes: the first reads only the bounds, the second decodes with a power-of-two sample
     * size. Example: 6000x4000 gives 6000, then 3000, then 1500 at sample 4, which is within 2048,
     * so about 1500x1000 is decoded.
     */
    private static Bitmap decode(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // Non-positive bounds mean the file could not be read as an image; the null sends onCreate
        // to its cancel path.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_DECODE_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Creates missing parent directories first; a failed mkdirs, an IOException or a false from
     * compress all return false.
     */
    private static boolean save(Bitmap bitmap, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // try-with-resources closes the stream whether compress succeeds or throws.
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtil.e(TAG, "save failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Builder of the clip request; each setter returns this.
     */
    public static class ClipOptions {
        /**
         * Defaults are a 1:1 rectangle with no paths; leaving either path unset makes onCreate
         * cancel.
         */
        private int aspectX = 1;
        private int aspectY = 1;
        private boolean circle;
        private String inputPath;
        private String outputPath;

        public ClipOptions aspectX(int aspectX) {
            this.aspectX = aspectX;
            return this;
        }

        public ClipOptions aspectY(int aspectY) {
            this.aspectY = aspectY;
            return this;
        }

        public ClipOptions isCircle(boolean circle) {
            this.circle = circle;
            return this;
        }

        public ClipOptions inputPath(String inputPath) {
            this.inputPath = inputPath;
            return this;
        }

        public ClipOptions outputPath(String outputPath) {
            this.outputPath = outputPath;
            return this;
        }

        /**
         * A null activity starts nothing, so no result ever arrives for requestCode.
         */
        public void startForResult(Activity activity, int requestCode) {
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, ClipImageActivity.class);
            intent.putExtra(EXTRA_ASPECT_X, aspectX);
            intent.putExtra(EXTRA_ASPECT_Y, aspectY);
            intent.putExtra(EXTRA_CIRCLE, circle);
            intent.putExtra(EXTRA_INPUT_PATH, inputPath);
            intent.putExtra(EXTRA_OUTPUT_PATH, outputPath);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
