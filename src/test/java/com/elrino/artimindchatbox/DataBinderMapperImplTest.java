package com.elrino.artimindchatbox;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/**
 * Every layout that the app's binding mappers (the app's and those it collects) know inflates, and the binding that
 * its mapper builds for it holds each view it declares, of the declared type.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyMappedLayoutInflatesWithTheViewsItsBindingMaps() throws Exception {
        Context context = themedContext();
        LayoutInflater inflater = inflater(context);
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (DataBinderMapper mapper : mappers(new DataBinderMapperImpl(), new LinkedHashSet<>())) {
            for (Field f : R.layout.class.getFields()) {
                // A layout is mapped under its own name, or under the name its root's tag gives (a holder may point a
                // mapped name at a layout file the code names otherwise).
                int layoutId = f.getInt(null);
                String rootTag = rootTag(context, layoutId);
                if (mapper.getLayoutId("layout/" + f.getName() + "_0") == 0
                        && (rootTag == null || mapper.getLayoutId(rootTag) == 0)) {
                    continue;
                }
                checked++;
                try {
                    View root = inflater.inflate(layoutId, null, false);
                    ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
                    if (binding == null) {
                        failures.add(f.getName() + ": no binding");
                        continue;
                    }
                    checkFields(f.getName(), binding, failures);
                } catch (RuntimeException | LinkageError e) {
                    failures.add(f.getName() + ": " + e);
                }
            }
        }
        assertTrue("no mapped layout", checked > 0);
        assertTrue(checked + " layouts, " + failures.size() + " failed:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** The root's android:tag of a layout, or null (a library layout may exist only in another configuration). */
    private static String rootTag(Context context, int layoutId) throws Exception {
        XmlResourceParser layout;
        try {
            layout = context.getResources().getLayout(layoutId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
        try (XmlResourceParser parser = layout) {
            while (parser.next() != XmlPullParser.START_TAG) {
                if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                    return null;
                }
            }
            return parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag");
        }
    }

    /**
     * Every compiled binding that inflates its own layout (view bindings, and data bindings through the mapper) gives
     * an instance of itself holding each view it declares: a layout the mapper binds to another class, or leaves out,
     * fails here.
     */
    @Test
    public void everyBindingInflatesItsLayoutWithItsViews() throws Exception {
        Context context = themedContext();
        LayoutInflater inflater = inflater(context);
        List<String> failures = new ArrayList<>();
        int checked = 0;
        Path classes = Paths.get("target", "classes");
        List<String> names;
        try (Stream<Path> files = Files.walk(classes)) {
            names = files.map(file -> classes.relativize(file).toString())
                    .filter(name -> name.endsWith(".class") && !name.contains("$") && file(name).contains("Bind"))
                    .map(name -> name.substring(0, name.length() - 6).replace(File.separatorChar, '.'))
                    .sorted().collect(Collectors.toList());
        }
        for (String name : names) {
            Class<?> type;
            Method inflate = null;
            try {
                type = Class.forName(name, false, getClass().getClassLoader());
                if (!ViewBinding.class.isAssignableFrom(type)) {
                    continue;
                }
                for (Method m : type.getMethods()) {
                    Class<?>[] p = m.getParameterTypes();
                    if (m.getName().equals("inflate") && Modifier.isStatic(m.getModifiers()) && p.length == 3
                            && p[0] == LayoutInflater.class && p[1] == ViewGroup.class && p[2] == boolean.class) {
                        inflate = m;
                    }
                }
            } catch (LinkageError e) {
                continue; // a class that names a library class the build leaves out is no binding
            }
            if (inflate == null) {
                continue;
            }
            checked++;
            try {
                Object binding = inflate.invoke(null, inflater, new FrameLayout(context), false);
                if (!type.isInstance(binding)) {
                    failures.add(name + ": inflate gave " + binding);
                    continue;
                }
                checkFields(name, binding, failures);
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue("no binding", checked > 0);
        assertTrue(checked + " bindings, " + failures.size() + " failed:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static String file(String path) {
        return path.substring(path.lastIndexOf(File.separatorChar) + 1);
    }

    private static Context themedContext() {
        Context app = RuntimeEnvironment.getApplication();
        Fresco.initialize(app);
        return new ContextThemeWrapper(app, R.style.AppTheme);
    }

    private static LayoutInflater inflater(Context context) {
        // Outside an activity no fragment manager hosts a fragment container's named fragment: a plain frame stands
        // in for such a container (no binding maps the nav host).
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context c, AttributeSet attrs) {
                boolean host = FragmentContainerView.class.getName().equals(name)
                        && attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name") != null;
                return host ? new FrameLayout(c, attrs) : null;
            }

            @Override
            public View onCreateView(String name, Context c, AttributeSet attrs) {
                return onCreateView(null, name, c, attrs);
            }
        });
        return inflater;
    }

    private static Set<DataBinderMapper> mappers(DataBinderMapper mapper, Set<DataBinderMapper> into) {
        if (!mapper.getClass().getName().startsWith("androidx.") && into.add(mapper)) {
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                mappers(dependency, into);
            }
        }
        return into;
    }

    /** Each public final view or included binding the binding declares is there and of its declared type. */
    private static void checkFields(String layout, Object binding, List<String> failures) throws IllegalAccessException {
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int m = field.getModifiers();
                Class<?> type = field.getType();
                boolean bound = View.class.isAssignableFrom(type) || ViewDataBinding.class.isAssignableFrom(type)
                        || ViewBinding.class.isAssignableFrom(type);
                if (!Modifier.isPublic(m) || !Modifier.isFinal(m) || Modifier.isStatic(m) || !bound) {
                    continue;
                }
                Object value = field.get(binding);
                if (value == null) {
                    failures.add(layout + ": " + c.getSimpleName() + "." + field.getName() + " is missing");
                } else if (!type.isInstance(value)) {
                    failures.add(layout + ": " + field.getName() + " is a " + value.getClass().getName());
                }
            }
        }
    }
}
