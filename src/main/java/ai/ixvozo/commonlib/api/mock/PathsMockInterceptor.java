/*
 * Mocks exactly those requests whose encoded path is in a set fixed at construction. Null or empty
 * input leaves the set empty, so nothing is mocked.
 */
package ai.ixvozo.commonlib.api.mock;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Request;

public class PathsMockInterceptor extends MockInterceptor {

  private final Set<String> pathSet = new HashSet<>();
  public PathsMockInterceptor(String[] paths) {
    if (paths != null && paths.length > 0) {
      pathSet.addAll(Arrays.asList(paths));
    }
  }

  public PathsMockInterceptor(List<String> pathList) {
    if (pathList != null && pathList.size() > 0) {
      pathSet.addAll(pathList);
    }
  }

  @Override
  public boolean accept(Request request) {
    String address = request.url().encodedPath();
    // Exact string match, so /a/ and /a count as different paths.
    return pathSet.contains(address);
  }

}
