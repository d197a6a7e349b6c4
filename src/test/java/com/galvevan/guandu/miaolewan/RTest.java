/*
 * Checks under Robolectric that the generated R ids resolve to packaged resources: strings,
 * colours, dimensions, layouts, drawables, animations, styles, an XML paths file and the ripple
 * styleable. Every test gets a fresh activity from start, which also registers it with the adapter
 * so getResId has a context. Several tests walk R's nested classes by reflection, so new resources
 * are covered without editing the tests.
 */
package com.galvevan.guandu.miaolewan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;

import com.quicksdk.apiadapter.miaolewan.ActivityAdapter;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class RTest {

	private Activity activity;
	private Resources resources;

	/**
	 * Runs before each test, so the adapter's static context and both fields point at a newly
	 * created activity.
	 */
	@Before
	public void start() {
		activity = Robolectric.buildActivity(Activity.class).create().get();
		ActivityAdapter.onCreate(activity);
		resources = activity.getResources();
	}

	@Test
	public void getResIdFindsPackagedResourcesAndAnswersZeroForOthers() {
		assertNotEquals(0, R.string.ml_account);
		assertEquals(R.string.ml_account, ActivityAdapter.getResId("ml_account", "string"));
		// An unknown name makes getIdentifier return 0 rather than throw.
		assertEquals(0, ActivityAdapter.getResId("ml_no_such_resource", "string"));
	}

	@Test
	public void valuesGivePackagedTextColourAndSize() {
		assertEquals("Account login", resources.getString(R.string.ml_account_login));
		assertEquals("Account: u1", resources.getString(R.string.ml_format_account, "u1"));
		// Alpha 0x4D is 77 of 255, about 30 percent, ahead of white's FFFFFF in ARGB order.
		assertEquals(0x4DFFFFFF, resources.getColor(R.color.ml_white_a30, null));
		// Converts 10dp with the current density, so the check holds on any screen; at density 2.0
		// this is 20 px.
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, resources.getDisplayMetrics());
		assertEquals(px, resources.getDimension(R.dimen.dp10), 0.001f);
		// The 12dp text size must be 1.2 times 10dp, for example 24 px at density 2.0.
		assertEquals(px * 1.2f, resources.getDimension(R.dimen.ml_text_size_dp12), 0.001f);
	}

	@Test
	public void layoutsInflateAndIdsNameViews() throws Exception {
		// Every layout must inflate to a ViewGroup; the field name labels any failure.
		for (Field field : R.layout.class.getFields()) {
			assertTrue(field.getName(), LayoutInflater.from(activity).inflate(field.getInt(null), null) instanceof ViewGroup);
		}
		ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.ml_aty_login_register, null);
		// The view carrying btn_confirm is added by hand, so this checks only that the id works
		// for lookup, not that the layout contains it.
		View button = new View(activity);
		button.setId(R.id.btn_confirm);
		root.addView(button);
		assertSame(button, root.findViewById(R.id.btn_confirm));
	}

	@Test
	public void drawablesAnimationsStylesAndFilePathsLoad() throws Exception {
		for (Field field : R.drawable.class.getFields()) {
			assertNotNull(field.getName(), resources.getDrawable(field.getInt(null), null));
		}
		for (Field field : R.anim.class.getFields()) {
			assertNotNull(field.getName(), AnimationUtils.loadAnimation(activity, field.getInt(null)));
		}
		assertTrue(AnimationUtils.loadAnimation(activity, R.anim.ml_alpha_in) instanceof AlphaAnimation);
		for (Field field : R.style.class.getFields()) {
			// Applies each style to the theme; nothing is asserted beyond the call completing.
			activity.getTheme().applyStyle(field.getInt(null), true);
		}
		XmlResourceParser paths = resources.getXml(R.xml.ml_file_paths);
		String tags = "";
		// Appends each start-tag name plus a space in document order, so the expected string means
		// a paths root holding one external-path entry.
		for (int event = paths.next(); event != XmlPullParser.END_DOCUMENT; event = paths.next()) {
			tags += event == XmlPullParser.START_TAG ? paths.getName() + " " : "";
		}
		assertEquals("paths external-path ", tags);
	}

	@Test
	public void rippleAttributesReadAtStyleableIndexes() {
		// Attribute values are given as strings, as they would appear in layout XML.
		AttributeSet attrs = Robolectric.buildAttributeSet()
				.addAttribute(R.attr.mrl_rippleColor, "#FF0000")
				.addAttribute(R.attr.mrl_rippleRoundedCorners, "4dp")
				.addAttribute(R.attr.mrl_rippleHover, "true")
				.build();
		// Values in the result sit at the indexes named by the styleable constants, not at the
		// attribute ids.
		TypedArray array = activity.obtainStyledAttributes(attrs, R.styleable.MaterialRippleLayout);
		assertEquals(0xFFFF0000, array.getColor(R.styleable.MaterialRippleLayout_mrl_rippleColor, 0));
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics()),
				array.getDimension(R.styleable.MaterialRippleLayout_mrl_rippleRoundedCorners, 0), 0.001f);
		assertTrue(array.getBoolean(R.styleable.MaterialRippleLayout_mrl_rippleHover, false));
		// Length equals the styleable's attribute count, so adding or removing a ripple attribute
		// changes this 12.
		assertEquals(12, array.length());
		// Returns the array to the pool; it must not be read after this.
		array.recycle();
	}

	@Test
	public void everyResourceRNamesIsPackaged() throws Exception {
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				// Styleable int fields are indexes and may legitimately be 0, so that class is
				// skipped; its int[] fields fail the type test anyway.
				if (field.getType() == int.class && type != R.styleable.class) {
					assertNotEquals(type.getSimpleName() + "." + field.getName(), 0, field.getInt(null));
				}
			}
		}
		int previous = 0;
		// Styleable ids must ascend strictly; starting previous at 0 also rejects a zero id.
		for (int attr : R.styleable.MaterialRippleLayout) {
			assertTrue("styleable ids ascend from non-zero", attr > previous);
			previous = attr;
		}
	}
}
