package in.co.obtato.feelcom.support.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import in.co.obtato.feelcom.mainframe.MainActivity;

public class FCImageFunctionsJava {

    private final MainActivity activity;
    // Picasso holds its targets weakly; this keeps the one in flight alive.
    private Target shareTarget;

    public FCImageFunctionsJava(MainActivity activity) {
        this.activity = activity;
    }

    // Downloads the image at url and shares it with text.
    public void shareImageFromURL(String url, final String text) {
        shareTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                new FCImageFunctions(activity).shareBitmap(bitmap, text, "image/*", text);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        Picasso.get().load(url).into(shareTarget);
    }
}
