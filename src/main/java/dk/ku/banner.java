/*
 * Shows a promotional dialog: a long toast with a web address comes first, then an alert whose
 * body is an image read from the app's assets. Its neutral button only closes the dialog, and its
 * positive button opens a web address in whatever activity handles a view intent. The context
 * passed to ku is kept by the positive listener until it is clicked.
 */
package dk.ku;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class banner {

    public static void ku(Context context) {
        Toast.makeText(context, new String("https://promo-site.example/"), Toast.LENGTH_LONG).show();
        ImageView promoImage = new ImageView(context);
        // If the asset can't be opened or read, the stack trace is printed and the dialog still
        // shows with an empty image; try-with-resources closes the stream either way.
        try (InputStream ims = context.getAssets().open(new String("HayLinkGame.png"))) {
            Drawable d = Drawable.createFromStream(ims, null);
            promoImage.setImageDrawable(d);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Lets the view resize to keep the drawable's aspect ratio inside the dialog.
        promoImage.setAdjustViewBounds(true);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promoImage);
        alertDialogBuilder.setNeutralButton(new String("Gak Makasih"), new NeutralClickListener());
        alertDialogBuilder.setPositiveButton(new String("Kunjungi"), new VisitLinkClickListener(context));
        alertDialogBuilder.show();
    }

    /**
     * Does nothing itself; the dialog's own dismissal on a button press is the only effect.
     */
    static class NeutralClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
        }
    }

    static class VisitLinkClickListener implements DialogInterface.OnClickListener {

        /**
         * Held so the view intent can be started later, when the button is pressed.
         */
        private final Context context;

        VisitLinkClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // This address differs from the toast's only by the missing trailing slash.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new String("https://promo-site.example"))));
        }
    }
}
