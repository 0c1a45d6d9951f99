/*
 * Serves the chosen folder, whose news.tsv supplies the feed, builds MainActivity and prints the
 * rows it lists. When nothing arrives within the wait in rows, it prints a message instead.
 */
import com.example.bao_an_baoan.MainActivity;

import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: serves -Dsite=DIR (stubs/site when not given) through the news-site stand-in,
 * launches MainActivity under Robolectric and prints each row of the news list it shows.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends SiteTest {

	@Test
	public void start() throws Exception {
		// Assigned to site, so the inherited @After stops the server when the test ends.
		site = NewsSite.startAsProxy(Paths.get(System.getProperty("site", "stubs/site")));
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		List<String> rows = rows();
		System.out.println(rows.isEmpty() ? "No news: the site did not answer." : String.join("\n", rows));
	}
}
