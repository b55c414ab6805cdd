/*
 * Gives typed access to every view of the transaction layout, so screen code can read and set them
 * without looking up ids. inflate inflates R.layout.transaction, may add it to a parent, and then
 * defers to bind, the single place where views are resolved. bind looks up thirty-eight
 * descendants in a fixed order: four Button, one CheckBox, one ProgressBar, two RadioButton,
 * fourteen RelativeLayout, four Spinner, nine TextView and three EditText. The private constructor
 * runs only after all of them are found, so every public field is non-null from the moment an
 * instance exists. getRoot returns the enclosing ScrollView.
 */
package www.echonet.in.dailyrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.dailyrecord.R;

/**
 * Immutable holder: all references are final and are assigned once, in the constructor reached
 * from bind.
 */
public final class TransactionBinding implements ViewBinding {
  /**
   * Kept private and reachable through getRoot. bind casts the view it is given to ScrollView
   * before storing it here.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is the descendant that bind found under the R.id with the same name.
   * Its declared class has to match the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button btnall;

  @NonNull
  public final Button btndatex;

  @NonNull
  public final Button btndelete;

  @NonNull
  public final Button btnsavedata;

  /**
   * Declared as CheckBox, so the view under R.id.chk must be a CheckBox or a subclass of it.
   */
  @NonNull
  public final CheckBox chk;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * The two RadioButton fields are separate references. Nothing in this class ties their checked
   * states together.
   */
  @NonNull
  public final RadioButton radioexpenditure;

  @NonNull
  public final RadioButton radioreceive;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl22;

  @NonNull
  public final RelativeLayout rl2a;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl3b;

  @NonNull
  public final RelativeLayout rl3c;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl4b;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final RelativeLayout rl6a;

  @NonNull
  public final RelativeLayout rl7;

  @NonNull
  public final RelativeLayout rlmain;

  /**
   * The four Spinner fields are only references to the widgets. Their adapters and selections are
   * left to whoever holds this binding.
   */
  @NonNull
  public final Spinner spby;

  @NonNull
  public final Spinner spgroup;

  @NonNull
  public final Spinner spid;

  @NonNull
  public final Spinner spserial;

  @NonNull
  public final TextView textdetail;

  @NonNull
  public final TextView txt;

  /**
   * txtamountedit, txtchno and txtremark are typed EditText, while the other txt fields are
   * TextView. A plain TextView under one of these three ids makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final EditText txtamountedit;

  @NonNull
  public final TextView txtby;

  @NonNull
  public final EditText txtchno;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtgroup;

  @NonNull
  public final TextView txtinfo;

  @NonNull
  public final TextView txtmaingroup;

  @NonNull
  public final EditText txtremark;

  @NonNull
  public final TextView txtse;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Private, so bind is the only caller, and it passes only references it has already checked for
   * null.
   */
  private TransactionBinding(@NonNull ScrollView rootView, @NonNull Button btnall,
      @NonNull Button btndatex, @NonNull Button btndelete, @NonNull Button btnsavedata,
      @NonNull CheckBox chk, @NonNull ProgressBar progressBar1,
      @NonNull RadioButton radioexpenditure, @NonNull RadioButton radioreceive,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl22,
      @NonNull RelativeLayout rl2a, @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl3b,
      @NonNull RelativeLayout rl3c, @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl4b,
      @NonNull RelativeLayout rl5, @NonNull RelativeLayout rl6, @NonNull RelativeLayout rl6a,
      @NonNull RelativeLayout rl7, @NonNull RelativeLayout rlmain, @NonNull Spinner spby,
      @NonNull Spinner spgroup, @NonNull Spinner spid, @NonNull Spinner spserial,
      @NonNull TextView textdetail, @NonNull TextView txt, @NonNull EditText txtamountedit,
      @NonNull TextView txtby, @NonNull EditText txtchno, @NonNull TextView txtdate,
      @NonNull TextView txtgroup, @NonNull TextView txtinfo, @NonNull TextView txtmaingroup,
      @NonNull EditText txtremark, @NonNull TextView txtse, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btnall = btnall;
    this.btndatex = btndatex;
    this.btndelete = btndelete;
    this.btnsavedata = btnsavedata;
    this.chk = chk;
    this.progressBar1 = progressBar1;
    this.radioexpenditure = radioexpenditure;
    this.radioreceive = radioreceive;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl22 = rl22;
    this.rl2a = rl2a;
    this.rl3 = rl3;
    this.rl3b = rl3b;
    this.rl3c = rl3c;
    this.rl4 = rl4;
    this.rl4b = rl4b;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.rl6a = rl6a;
    this.rl7 = rl7;
    this.rlmain = rlmain;
    this.spby = spby;
    this.spgroup = spgroup;
    this.spid = spid;
    this.spserial = spserial;
    this.textdetail = textdetail;
    this.txt = txt;
    this.txtamountedit = txtamountedit;
    this.txtby = txtby;
    this.txtchno = txtchno;
    this.txtdate = txtdate;
    this.txtgroup = txtgroup;
    this.txtinfo = txtinfo;
    this.txtmaingroup = txtmaingroup;
    this.txtremark = txtremark;
    this.txtse = txtse;
    this.txtwelcome = txtwelcome;
  }

  /**
   * Returns the ScrollView that bind received, which is the view to attach or show as content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that passes a null parent and no attachment, so the returned root is left
   * detached for the caller to place.
   */
  @NonNull
  public static TransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's own root rather
    // than parent, which bind needs, while parent can still supply layout parameters. Attachment
    // then happens through the explicit addView. parent must be non-null whenever attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing both inflate overloads through bind means a layout missing any required id fails
    // immediately after inflation.
    return bind(root);
  }

  /**
   * Works on a view already inflated from transaction. rootView must be a ScrollView, since the
   * cast in the return otherwise throws ClassCastException once all lookups have passed.
   */
  @NonNull
  public static TransactionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error code with
    // id still holding the last id tried. When several views are missing, only the first in this
    // order is reported. For instance, if rl5 and spid are both absent, the message names rl5.
    missingId: {
      id = R.id.btnall;
      // findChildViewById searches beneath rootView and yields null when no view has the id. That
      // null is what triggers the break.
      Button btnall = ViewBindings.findChildViewById(rootView, id);
      if (btnall == null) {
        break missingId;
      }

      id = R.id.btndatex;
      Button btndatex = ViewBindings.findChildViewById(rootView, id);
      if (btndatex == null) {
        break missingId;
      }

      id = R.id.btndelete;
      Button btndelete = ViewBindings.findChildViewById(rootView, id);
      if (btndelete == null) {
        break missingId;
      }

      id = R.id.btnsavedata;
      Button btnsavedata = ViewBindings.findChildViewById(rootView, id);
      if (btnsavedata == null) {
        break missingId;
      }

      id = R.id.chk;
      CheckBox chk = ViewBindings.findChildViewById(rootView, id);
      if (chk == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.radioexpenditure;
      RadioButton radioexpenditure = ViewBindings.findChildViewById(rootView, id);
      if (radioexpenditure == null) {
        break missingId;
      }

      id = R.id.radioreceive;
      RadioButton radioreceive = ViewBindings.findChildViewById(rootView, id);
      if (radioreceive == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl22;
      RelativeLayout rl22 = ViewBindings.findChildViewById(rootView, id);
      if (rl22 == null) {
        break missingId;
      }

      id = R.id.rl2a;
      RelativeLayout rl2a = ViewBindings.findChildViewById(rootView, id);
      if (rl2a == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl3b;
      RelativeLayout rl3b = ViewBindings.findChildViewById(rootView, id);
      if (rl3b == null) {
        break missingId;
      }

      id = R.id.rl3c;
      RelativeLayout rl3c = ViewBindings.findChildViewById(rootView, id);
      if (rl3c == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl4b;
      RelativeLayout rl4b = ViewBindings.findChildViewById(rootView, id);
      if (rl4b == null) {
        break missingId;
      }

      id = R.id.rl5;
      RelativeLayout rl5 = ViewBindings.findChildViewById(rootView, id);
      if (rl5 == null) {
        break missingId;
      }

      id = R.id.rl6;
      RelativeLayout rl6 = ViewBindings.findChildViewById(rootView, id);
      if (rl6 == null) {
        break missingId;
      }

      id = R.id.rl6a;
      RelativeLayout rl6a = ViewBindings.findChildViewById(rootView, id);
      if (rl6a == null) {
        break missingId;
      }

      id = R.id.rl7;
      RelativeLayout rl7 = ViewBindings.findChildViewById(rootView, id);
      if (rl7 == null) {
        break missingId;
      }

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      id = R.id.spby;
      Spinner spby = ViewBindings.findChildViewById(rootView, id);
      if (spby == null) {
        break missingId;
      }

      id = R.id.spgroup;
      Spinner spgroup = ViewBindings.findChildViewById(rootView, id);
      if (spgroup == null) {
        break missingId;
      }

      id = R.id.spid;
      Spinner spid = ViewBindings.findChildViewById(rootView, id);
      if (spid == null) {
        break missingId;
      }

      id = R.id.spserial;
      Spinner spserial = ViewBindings.findChildViewById(rootView, id);
      if (spserial == null) {
        break missingId;
      }

      id = R.id.textdetail;
      TextView textdetail = ViewBindings.findChildViewById(rootView, id);
      if (textdetail == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtamountedit;
      // The result is assigned to an EditText, so this is the line that fails if the layout holds
      // a non-editable view under this id.
      EditText txtamountedit = ViewBindings.findChildViewById(rootView, id);
      if (txtamountedit == null) {
        break missingId;
      }

      id = R.id.txtby;
      TextView txtby = ViewBindings.findChildViewById(rootView, id);
      if (txtby == null) {
        break missingId;
      }

      id = R.id.txtchno;
      EditText txtchno = ViewBindings.findChildViewById(rootView, id);
      if (txtchno == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      id = R.id.txtgroup;
      TextView txtgroup = ViewBindings.findChildViewById(rootView, id);
      if (txtgroup == null) {
        break missingId;
      }

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
        break missingId;
      }

      id = R.id.txtmaingroup;
      TextView txtmaingroup = ViewBindings.findChildViewById(rootView, id);
      if (txtmaingroup == null) {
        break missingId;
      }

      id = R.id.txtremark;
      EditText txtremark = ViewBindings.findChildViewById(rootView, id);
      if (txtremark == null) {
        break missingId;
      }

      id = R.id.txtse;
      TextView txtse = ViewBindings.findChildViewById(rootView, id);
      if (txtse == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // Reached only after all thirty-eight lookups succeeded, so every argument satisfies the
      // constructor's @NonNull parameters.
      return new TransactionBinding((ScrollView) rootView, btnall, btndatex, btndelete, btnsavedata,
          chk, progressBar1, radioexpenditure, radioreceive, rl1, rl2, rl22, rl2a, rl3, rl3b, rl3c,
          rl4, rl4b, rl5, rl6, rl6a, rl7, rlmain, spby, spgroup, spid, spserial, textdetail, txt,
          txtamountedit, txtby, txtchno, txtdate, txtgroup, txtinfo, txtmaingroup, txtremark, txtse,
          txtwelcome);
    }
    // getResourceName maps the failing numeric id to its resource name, so the message reads, for
    // example, id/txtchno instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return contract. Callers that must tolerate a mismatched
    // layout need to catch NullPointerException around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
