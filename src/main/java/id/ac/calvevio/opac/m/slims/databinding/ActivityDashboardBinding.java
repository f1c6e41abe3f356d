/*
 * Holds typed references to the views of the activity_dashboard layout, whose root is a
 * LinearLayout. inflate creates the tree and passes it to bind. bind looks up eleven child views
 * by id, stops at the first absent one to throw an exception that names it, and otherwise hands
 * all of them to the private constructor. Unlike the child views, activityMain is not looked up:
 * it is the root itself, so it and getRoot return the same object.
 */
package id.ac.calvevio.opac.m.slims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.ac.calvevio.opac.m.slims.R;

public final class ActivityDashboardBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final LinearLayout activityMain;

   public final ImageView btnLogout;

   public final Group group;

   public final ImageView imgFrameDetail;

   public final ProgressBar progressBarDetail;

   public final TabLayout tabs;

   public final TextView textView15;

   public final TextView textView5;

   public final CircleImageView tvImageMember;

   public final TextView tvNamaMember;

   public final TextView tvStatus;

   public final ViewPager viewPager;

   private ActivityDashboardBinding(LinearLayout rootView, LinearLayout activityMain,
       ImageView btnLogout, Group group, ImageView imgFrameDetail, ProgressBar progressBarDetail,
       TabLayout tabs, TextView textView15, TextView textView5, CircleImageView tvImageMember,
       TextView tvNamaMember, TextView tvStatus, ViewPager viewPager) {
      this.rootView = rootView;
      this.activityMain = activityMain;
      this.btnLogout = btnLogout;
      this.group = group;
      this.imgFrameDetail = imgFrameDetail;
      this.progressBarDetail = progressBarDetail;
      this.tabs = tabs;
      this.textView15 = textView15;
      this.textView5 = textView5;
      this.tvImageMember = tvImageMember;
      this.tvNamaMember = tvNamaMember;
      this.tvStatus = tvStatus;
      this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so the returned view is the LinearLayout root rather than parent;
      // addView then attaches it when asked.
      View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityDashboardBinding bind(@NonNull View rootView) {
      // Holds the id being looked up, so the throw after the block reports the view whose lookup
      // returned null.
      int id;
      missingId: {
        // The root is cast directly instead of searched for, so this step sets no id and can never
        // reach the break; a root that is not a LinearLayout throws ClassCastException here,
        // before any lookup.
        LinearLayout activityMain = (LinearLayout) rootView;

        id = R.id.btnLogout;
        ImageView btnLogout = rootView.findViewById(id);
        if (btnLogout == null) {
          break missingId;
        }

        id = R.id.group;
        Group group = rootView.findViewById(id);
        if (group == null) {
          break missingId;
        }

        // The resource id is img_frame_detail while the field is imgFrameDetail, so an absent view
        // is reported under the resource name, for example package:id/img_frame_detail.
        id = R.id.img_frame_detail;
        ImageView imgFrameDetail = rootView.findViewById(id);
        if (imgFrameDetail == null) {
          break missingId;
        }

        id = R.id.progressBarDetail;
        ProgressBar progressBarDetail = rootView.findViewById(id);
        if (progressBarDetail == null) {
          break missingId;
        }

        id = R.id.tabs;
        TabLayout tabs = rootView.findViewById(id);
        if (tabs == null) {
          break missingId;
        }

        id = R.id.textView15;
        TextView textView15 = rootView.findViewById(id);
        if (textView15 == null) {
          break missingId;
        }

        id = R.id.textView5;
        TextView textView5 = rootView.findViewById(id);
        if (textView5 == null) {
          break missingId;
        }

        // findViewById is generic, so the view is cast to CircleImageView on assignment; a view of
        // another type under this id throws ClassCastException, not the missing-view exception.
        id = R.id.tvImageMember;
        CircleImageView tvImageMember = rootView.findViewById(id);
        if (tvImageMember == null) {
          break missingId;
        }

        id = R.id.tvNamaMember;
        TextView tvNamaMember = rootView.findViewById(id);
        if (tvNamaMember == null) {
          break missingId;
        }

        id = R.id.tvStatus;
        TextView tvStatus = rootView.findViewById(id);
        if (tvStatus == null) {
          break missingId;
        }

        id = R.id.viewPager;
        ViewPager viewPager = rootView.findViewById(id);
        if (viewPager == null) {
          break missingId;
        }

        return new ActivityDashboardBinding((LinearLayout) rootView, activityMain, btnLogout,
            group, imgFrameDetail, progressBarDetail, tabs, textView15, textView5, tvImageMember,
            tvNamaMember, tvStatus, viewPager);
      }
      // Resolves the id left by the failed lookup into its full name, such as package:id/viewPager
      // when only the last lookup fails, for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
