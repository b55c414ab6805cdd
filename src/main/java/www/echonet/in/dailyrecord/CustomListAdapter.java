/*
 * Builds each list row from up to four parallel String arrays and an optional Bitmap array. The
 * first array goes to ArrayAdapter and so sets the row count. getView reads element position of
 * every array that is given, which makes the first array the master. Subclasses choose their
 * columns by passing null for the ones they leave out.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A row per element of the first array, showing the given columns left to right as text (a null
 * shows empty) and the Bitmap, where one is given, as an image. A column that is not given is
 * hidden. The row holds nothing focusable, so the list's own OnItemClickListener keeps firing.
 */
public class CustomListAdapter extends ArrayAdapter<String> {
	private static final int[] TEXTS = {R.id.rowtext1, R.id.rowtext2, R.id.rowtext3, R.id.rowtext4};
	private final Activity context;
	private final String[][] columns;
	private final Bitmap[] img;

	public CustomListAdapter(Activity context, String[] first, String[] second, String[] third, String[] fourth, Bitmap[] img) {
		super(context, R.layout.listrow, first);
		this.context = context;
		// Index i pairs with TEXTS[i], so the first array fills rowtext1 and the fourth fills
		// rowtext4. Every non-null array must be at least as long as the first, or getView throws
		// on the later rows.
		this.columns = new String[][] {first, second, third, fourth};
		this.img = img;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row is reused as it is, but every text and the image are reset below, so
		// nothing shows through from the row it held before.
		View row = view != null ? view : context.getLayoutInflater().inflate(R.layout.listrow, parent, false);
		for (int i = 0; i < TEXTS.length; i++) {
			TextView text = (TextView) row.findViewById(TEXTS[i]);
			text.setVisibility(columns[i] == null ? View.GONE : View.VISIBLE);
			// Example: with second = {"a", null}, row 1 keeps rowtext2 visible but shows empty
			// text there, while a null second array hides rowtext2 in every row.
			text.setText(columns[i] == null || columns[i][position] == null ? "" : columns[i][position]);
		}
		ImageView image = (ImageView) row.findViewById(R.id.rowimage);
		// A null img array and a null element at this position both end up hiding the image.
		Bitmap bitmap = img == null ? null : img[position];
		image.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
		image.setImageBitmap(bitmap);
		return row;
	}
}
