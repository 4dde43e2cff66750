/*
 * Inflates every layout listed in the generated DataBinderMapperImpl lookup, once in portrait and
 * once in landscape. It checks that each one yields the matching binding class and that every
 * public View field of the binding is filled. The layout list comes by reflection from the
 * mapper's private sKeys map, whose keys begin with the resource folder.
 */
package com.weltevik.pinbobo.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/** Every layout that the mapper names inflates to its binding, with every view field found. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    @Test
    public void portraitLayoutsYieldTheirBindings() throws Exception {
        inflateAll("layout/", "BindingImpl");
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeLayoutsYieldTheirLandBindings() throws Exception {
        // The land qualifier makes layout-land resources resolve, so the generated landscape
        // implementations are the ones created.
        inflateAll("layout-land/", "BindingLandImpl");
    }

    @SuppressWarnings("unchecked")
    private static void inflateAll(String folder, String suffix) throws Exception {
        // Keys look like a folder prefix plus a layout name and map to the layout's resource id.
        Field keys = Class.forName("com.weltevik.pinbobo.DataBinderMapperImpl$InnerLayoutIdLookup").getDeclaredField("sKeys");
        keys.setAccessible(true);
        // Themed with AppTheme so views that read theme attributes inflate as they do in the app.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int count = 0;
        for (Map.Entry<String, Integer> entry : ((Map<String, Integer>) keys.get(null)).entrySet()) {
            // "layout/" does not match "layout-land/" keys, since the slash must come right after
            // "layout".
            if (!entry.getKey().startsWith(folder)) continue;
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, entry.getValue(), null, false);
            String name = entry.getKey();
            assertNotNull(name, binding);
            // The class name ending shows whether the portrait or the landscape variant was built.
            assertTrue(name + " gave " + binding.getClass(), binding.getClass().getSimpleName().endsWith(suffix));
            // Public view fields are declared on the generated abstract binding class, which is
            // the superclass of the Impl.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
            count++;
        }
        // Guards against a prefix that matches nothing, which would pass without checking any
        // layout.
        assertTrue(count > 0);
    }
}
