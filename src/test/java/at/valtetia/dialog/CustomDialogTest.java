/*
 * Robolectric tests of CustomDialog. One fills in a title, message, icon and two buttons, shows
 * the dialog, then reads its views back and clicks both buttons to check their listeners. The
 * other checks that the title and the primary button carry the typeface cached under the name
 * rope.
 */
package at.valtetia.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import at.valtetia.dialog.view.FontButton;
import at.valtetia.dialog.view.FontTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest
{
	/**
	 * JUnit makes a new object for each test method, so each test gets its own Activity, taken
	 * through setup to the resumed, visible state before a dialog is built on it.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void itShowsWhatIsSetAndCallsTheListeners()
	{
		CustomDialog dialog = new CustomDialog(activity);
		List<String> clicks = new ArrayList<>();
		dialog.setTitle("Howdy");
		dialog.setMessage("Partner");
		dialog.setIconResource(IconResIds.iconRes);
		dialog.setPositiveButton("Yes", (clicked, which) -> clicks.add("yes"));
		// The listener also checks that the dialog it is handed is the very CustomDialog the
		// button belongs to.
		dialog.setSecondaryButton("No", (clicked, which) -> { assertSame(dialog, clicked); clicks.add("no"); });
		dialog.show();

		// The title is shown upper-cased, so Howdy reads back as HOWDY, while the message keeps
		// its case.
		assertEquals("HOWDY", ((TextView) dialog.findViewById(ViewIds.title)).getText().toString());
		assertEquals("Partner", ((TextView) dialog.findViewById(ViewIds.message)).getText().toString());
		for (int id : new int[] {ViewIds.icon, ViewIds.message, ViewIds.buttonPanel, ViewIds.buttonBar, ViewIds.secondaryButtonDivider})
			assertEquals(View.VISIBLE, dialog.findViewById(id).getVisibility());
		assertNotNull(((ImageView) dialog.findViewById(ViewIds.icon)).getDrawable());

		Button yes = (Button) dialog.findViewById(ViewIds.primaryButton);
		Button no = (Button) dialog.findViewById(ViewIds.secondaryButton);
		assertEquals("Yes", yes.getText().toString());
		assertEquals("No", no.getText().toString());
		yes.performClick();
		no.performClick();
		// The list order shows that each button ran its own listener exactly once, in the order of
		// the clicks.
		assertEquals(List.of("yes", "no"), clicks);
	}

	@Test
	public void theFontViewsTakeTheFontTheirAttributeNames()
	{
		CustomDialog dialog = new CustomDialog(activity);
		assertNotNull(FontTextView.typefaces.get("rope"));
		// The typeface maps are static, so assertSame shows that the view holds the one cached
		// Typeface for rope and not a copy of it.
		assertSame(FontTextView.typefaces.get("rope"), ((TextView) dialog.findViewById(ViewIds.title)).getTypeface());
		assertNotNull(FontButton.typefaces.get("rope"));
		assertSame(FontButton.typefaces.get("rope"), ((Button) dialog.findViewById(ViewIds.primaryButton)).getTypeface());
	}
}
