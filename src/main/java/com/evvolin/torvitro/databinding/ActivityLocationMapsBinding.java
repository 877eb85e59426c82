/*
 * Binds the activity_location_maps layout to typed fields: an EditText, a RecyclerView, a
 * ConstraintLayout Group, several images, texts and plain Views, and the included top bar as a
 * nested SelectLocationTopBinding. inflate builds the tree and hands its root to bind. bind
 * resolves fifteen children by id and either returns a filled instance or throws naming the first
 * missing one. The constructor only stores what bind passes it, so adding a view means changing
 * the field, the constructor and bind together.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivityLocationMapsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EditText etInput;

    /**
     * A ConstraintLayout Group draws nothing itself and applies its visibility to the views it
     * references, so changing its visibility changes theirs.
     */
    @NonNull
    public final Group gSerachErr;

    @NonNull
    public final ImageView imgMapHide;

    @NonNull
    public final ImageView imgMapSearch;

    @NonNull
    public final ImageView imgSearchErr;

    /**
     * Nested binding for the included top bar; its children are reached through its fields, not
     * through this class.
     */
    @NonNull
    public final SelectLocationTopBinding includeTop;

    @NonNull
    public final RecyclerView rvLocationList;

    @NonNull
    public final TextView tvMapHide;

    @NonNull
    public final TextView tvMapSearch;

    @NonNull
    public final TextView tvSearchErr;

    @NonNull
    public final TextView tvSelectCommit;

    @NonNull
    public final View vLocationErr;

    @NonNull
    public final View vMapHide;

    @NonNull
    public final View vSearchBottom;

    @NonNull
    public final View vSearchLocation;

    /**
     * All sixteen parameters are positional and several share a type, so swapping two TextView or
     * View arguments still compiles but binds the wrong views. Keep the order identical to the
     * call in bind.
     */
    public ActivityLocationMapsBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInput,
            @NonNull Group gSerachErr, @NonNull ImageView imgMapHide,
            @NonNull ImageView imgMapSearch, @NonNull ImageView imgSearchErr,
            @NonNull SelectLocationTopBinding includeTop, @NonNull RecyclerView rvLocationList,
            @NonNull TextView tvMapHide, @NonNull TextView tvMapSearch,
            @NonNull TextView tvSearchErr, @NonNull TextView tvSelectCommit,
            @NonNull View vLocationErr, @NonNull View vMapHide, @NonNull View vSearchBottom,
            @NonNull View vSearchLocation) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.gSerachErr = gSerachErr;
        this.imgMapHide = imgMapHide;
        this.imgMapSearch = imgMapSearch;
        this.imgSearchErr = imgSearchErr;
        this.includeTop = includeTop;
        this.rvLocationList = rvLocationList;
        this.tvMapHide = tvMapHide;
        this.tvMapSearch = tvMapSearch;
        this.tvSearchErr = tvSearchErr;
        this.tvSelectCommit = tvSelectCommit;
        this.vLocationErr = vLocationErr;
        this.vMapHide = vMapHide;
        this.vSearchBottom = vSearchBottom;
        this.vSearchLocation = vSearchLocation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocationMapsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocationMapsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag stays false so the root's layout params come from parent without adding
        // it. The addView below does the attaching and needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_location_maps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocationMapsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in alphabetical order of id name and id is updated before each one, so
            // when several views are absent the error reports the alphabetically first.
            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.g_serach_err;
            // The Group is looked up like any other child and must exist, even though it draws
            // nothing.
            Group gSerachErr = ViewBindings.findChildViewById(rootView, id);
            if (gSerachErr == null) {
                break missingId;
            }

            id = R.id.img_map_hide;
            ImageView imgMapHide = ViewBindings.findChildViewById(rootView, id);
            if (imgMapHide == null) {
                break missingId;
            }

            id = R.id.img_map_search;
            ImageView imgMapSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgMapSearch == null) {
                break missingId;
            }

            id = R.id.img_search_err;
            ImageView imgSearchErr = ViewBindings.findChildViewById(rootView, id);
            if (imgSearchErr == null) {
                break missingId;
            }

            id = R.id.include_top;
            View includeTop = ViewBindings.findChildViewById(rootView, id);
            if (includeTop == null) {
                break missingId;
            }
            // The include is wrapped straight away, so SelectLocationTopBinding.bind runs before
            // the nine lookups after it.
            SelectLocationTopBinding binding_includeTop = SelectLocationTopBinding.bind(includeTop);

            id = R.id.rv_location_list;
            RecyclerView rvLocationList = ViewBindings.findChildViewById(rootView, id);
            if (rvLocationList == null) {
                break missingId;
            }

            id = R.id.tv_map_hide;
            TextView tvMapHide = ViewBindings.findChildViewById(rootView, id);
            if (tvMapHide == null) {
                break missingId;
            }

            id = R.id.tv_map_search;
            TextView tvMapSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvMapSearch == null) {
                break missingId;
            }

            id = R.id.tv_search_err;
            TextView tvSearchErr = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchErr == null) {
                break missingId;
            }

            id = R.id.tv_select_commit;
            TextView tvSelectCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectCommit == null) {
                break missingId;
            }

            id = R.id.v_location_err;
            View vLocationErr = ViewBindings.findChildViewById(rootView, id);
            if (vLocationErr == null) {
                break missingId;
            }

            id = R.id.v_map_hide;
            View vMapHide = ViewBindings.findChildViewById(rootView, id);
            if (vMapHide == null) {
                break missingId;
            }

            id = R.id.v_search_bottom;
            View vSearchBottom = ViewBindings.findChildViewById(rootView, id);
            if (vSearchBottom == null) {
                break missingId;
            }

            id = R.id.v_search_location;
            View vSearchLocation = ViewBindings.findChildViewById(rootView, id);
            if (vSearchLocation == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeeded. The root cast throws
            // ClassCastException if the top of the tree is not a RelativeLayout.
            return new ActivityLocationMapsBinding((RelativeLayout) rootView, etInput, gSerachErr,
                    imgMapHide, imgMapSearch, imgSearchErr, binding_includeTop, rvLocationList,
                    tvMapHide, tvMapSearch, tvSearchErr, tvSelectCommit, vLocationErr, vMapHide,
                    vSearchBottom, vSearchLocation);
        }
        // getResourceName returns the full package:id/entry form, so a missing etInput reports a
        // name ending in id/et_input.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no caller ever holds an instance with a null field from this path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
