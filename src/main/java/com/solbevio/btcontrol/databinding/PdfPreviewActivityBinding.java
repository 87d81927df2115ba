/*
 * Holds typed references to the views of the PDF preview screen: a root LinearLayout, a
 * RelativeLayout, two ImageViews, a TextView and a PDFView. The inflate overloads build the tree
 * from R.layout.pdf_preview_activity and pass its root to bind. bind looks up each required child
 * by ID and then either returns a filled binding or throws, naming the first ID it could not find.
 * All fields are final and set once by the private constructor, so one binding always describes
 * one view tree.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class PdfPreviewActivityBinding implements ViewBinding {

    /**
     * Top-level view of the layout, kept private and exposed through getRoot, whose LinearLayout
     * return type narrows the plain View that ViewBinding declares.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final RelativeLayout commonTitleLl;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView titleText;

    private PdfPreviewActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
                                      @NonNull RelativeLayout commonTitleLl, @NonNull PDFView pdfView, @NonNull ImageView shareIcon,
                                      @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.commonTitleLl = commonTitleLl;
        this.pdfView = pdfView;
        this.shareIcon = shareIcon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static PdfPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the manual addView below does that
        // instead; a given parent still supplies layout params for the root. With attachToParent
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.pdf_preview_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also bind a tree that was inflated elsewhere. The view passed in must be a LinearLayout,
     * or the cast in the return statement throws ClassCastException.
     */
    @NonNull
    public static PdfPreviewActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this labeled block
        // leaves id holding the missing view's ID. For example, if backImg is found but
        // common_title_ll is not, the lookups stop there and the message names common_title_ll.
        missingId:
        {
            id = R.id.backImg;
            ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.common_title_ll;
            RelativeLayout commonTitleLl = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleLl == null) {
                break missingId;
            }

            id = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.share_icon;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new PdfPreviewActivityBinding((LinearLayout) rootView, backImg, commonTitleLl, pdfView,
                    shareIcon, titleText);
        }
        // Reached only through a break; it converts the numeric ID to its resource name so the
        // exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
