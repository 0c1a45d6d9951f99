/*
 * Every test class builds on this base. Before each test AndroidHost prepares Robolectric so that
 * ActivityGroup children can start; after each, the site is stopped if one was started. serve must
 * run before main is built, because it sets the proxy the app's requests use. shown and rows then
 * look inside the child activity that MainActivity hosts.
 */
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.bao_an_baoan.MainActivity;
import com.example.bao_an_baoan.R;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Base of the tests and the start: the host set-up, the news-site stand-in and the shown list. */
public abstract class SiteTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	HttpServer site;
	MainActivity main;

	@Before
	public void setUpHost() {
		AndroidHost.setUp();
	}

	@After
	public void stopSite() {
		if (site != null) {
			site.stop(0);
		}
	}

	/** Writes the files (name, content, name, content, ...) into a folder and serves it. */
	void serve(String... files) throws Exception {
		Path root = folder.getRoot().toPath();
		// Arguments come in name and content pairs; an odd count throws at files[i + 1].
		for (int i = 0; i < files.length; i += 2) {
			Files.writeString(root.resolve(files[i]), files[i + 1]);
		}
		site = NewsSite.startAsProxy(root);
	}

	/** A view of the list screen that MainActivity shows. */
	<T extends View> T shown(int id) {
		// The list and its menu button belong to the child activity's view tree, not to main's.
		return main.getLocalActivityManager().getCurrentActivity().findViewById(id);
	}

	/** The rows of the shown list, "title pubdate" each, once the feed has come; none if it doesn't. */
	List<String> rows() throws Exception {
		// The result is not checked. If no adapter comes within the wait, the loop below adds
		// nothing and an empty list is returned.
		AndroidHost.waitFor(() -> ((ListView) shown(R.id.listview4)).getAdapter() != null);
		ListView list = shown(R.id.listview4);
		List<String> rows = new ArrayList<String>();
		// Each row is built fresh by getView with a null convertView, so every call inflates new
		// views.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.title)).getText() + " " + ((TextView) row.findViewById(R.id.pubdate)).getText());
		}
		return rows;
	}
}
