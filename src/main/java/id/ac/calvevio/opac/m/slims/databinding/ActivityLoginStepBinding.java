/*
 * Binds the three child views of the activity_login_step layout, a Button, an EditText and a
 * TextView, plus its ConstraintLayout root. inflate creates the tree and passes it to bind. bind
 * searches the ids in the order actUsername, edtUsername, textView4 and either returns a binding
 * with all fields set or throws, naming the first absent id.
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

import id.ac.calvevio.opac.m.slims.R;

public final class ActivityLoginStepBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final Button actUsername;

   @NonNull
   public final EditText edtUsername;

   public final TextView textView4;

   private ActivityLoginStepBinding(ConstraintLayout rootView, Button actUsername,
       @NonNull EditText edtUsername, TextView textView4) {
      this.rootView = rootView;
      this.actUsername = actUsername;
      this.edtUsername = edtUsername;
      this.textView4 = textView4;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityLoginStepBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent the root's layout_ attributes produce no LayoutParams, leaving the
      // caller to set them when attaching the root.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityLoginStepBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_login_step, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityLoginStepBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.actUsername;
        Button actUsername = rootView.findViewById(id);
        if (actUsername == null) {
          break missingId;
        }

        id = R.id.edtUsername;
        EditText edtUsername = rootView.findViewById(id);
        if (edtUsername == null) {
          break missingId;
        }

        // textView4 is also the id of a view in activity_login_step_b; findViewById searches only
        // this root and its descendants, so the two layouts' views stay apart.
        id = R.id.textView4;
        TextView textView4 = rootView.findViewById(id);
        if (textView4 == null) {
          break missingId;
        }

        return new ActivityLoginStepBinding((ConstraintLayout) rootView, actUsername, edtUsername,
            textView4);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
