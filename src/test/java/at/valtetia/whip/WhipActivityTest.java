package at.valtetia.whip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import whip.big.bang.theorie.free.R;

@RunWith(RobolectricTestRunner.class)
public class WhipActivityTest
{
	@Test
	public void firstStartShowsACountOfZeroAndNoPrompt()
	{
		WhipActivity activity = Host.launch().get();
		assertEquals("0", ((TextView) activity.findViewById(R.id.counter)).getText().toString());
		assertNull(ShadowDialog.getLatestDialog());
	}
}
