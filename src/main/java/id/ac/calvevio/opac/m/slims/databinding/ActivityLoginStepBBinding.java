/*
 * Binds the activity_login_step_b layout, a ConstraintLayout holding a Button, a password
 * EditText, a SpinKitView named loading and a TextView, to final fields. inflate builds the tree,
 * and bind finds the four views in that order and throws on the first id that is absent. A binding
 * is therefore returned only with all four views set.
 */
package id.ac.calvevio.opac.m.slims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import id.ac.calvevio.opac.m.slims.R;

public final class ActivityLoginStepBBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final Button actLogin;

   @NonNull
   public final EditText edtPassword;

   @NonNull
   public final SpinKitView loading;

   public final TextView textView4;

   private ActivityLoginStepBBinding(ConstraintLayout rootView, Button actLogin,
       @NonNull EditText edtPassword, @NonNull SpinKitView loading, TextView textView4) {
      this.rootView = rootView;
      this.actLogin = actLogin;
      this.edtPassword = edtPassword;
      this.loading = loading;
      this.textView4 = textView4;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityLoginStepBBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityLoginStepBBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so this returns the layout root; passing parent still lets its
      // LayoutParams be generated from the root's layout attributes.
      View root = inflater.inflate(R.layout.activity_login_step_b, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityLoginStepBBinding bind(@NonNull View rootView) {
      // Keeps the last id tried so the exception names it; for example, if edtPassword is absent,
      // the break happens with id equal to R.id.edtPassword and loading and textView4 are never
      // searched.
      int id;
      missingId: {
        id = R.id.actLogin;
        Button actLogin = rootView.findViewById(id);
        if (actLogin == null) {
          break missingId;
        }

        id = R.id.edtPassword;
        EditText edtPassword = rootView.findViewById(id);
        if (edtPassword == null) {
          break missingId;
        }

        id = R.id.loading;
        SpinKitView loading = rootView.findViewById(id);
        if (loading == null) {
          break missingId;
        }

        id = R.id.textView4;
        TextView textView4 = rootView.findViewById(id);
        if (textView4 == null) {
          break missingId;
        }

        // Reached only after all four lookups returned non-null views; the root must be a
        // ConstraintLayout for the cast to succeed.
        return new ActivityLoginStepBBinding((ConstraintLayout) rootView, actLogin, edtPassword,
            loading, textView4);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
