package in.co.obtato.feelcom.support.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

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
                String imageUri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, text, null);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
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
