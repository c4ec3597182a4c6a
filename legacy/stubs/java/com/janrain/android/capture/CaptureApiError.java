/* Stand-in (Janrain, see com.janrain.android.Jump): a failed answer with its field messages. */
package com.janrain.android.capture;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds exactly one field with a one-message list, as built by the constructor. Both flow checks
 * always answer false, so callers take the plain error path.
 */
public class CaptureApiError {

	private final Map<String, List<String>> messages = new HashMap<String, List<String>>();

	public CaptureApiError(String field, String message) {
		// singletonList is immutable, so nothing can be appended to the message list.
		messages.put(field, Collections.singletonList(message));
	}

	public boolean isMergeFlowError() {
		return false;
	}

	public boolean isTwoStepRegFlowError() {
		return false;
	}

	public Map<String, List<String>> getLocalizedValidationErrorMessages() {
		return messages;
	}

	@Override
	public String toString() {
		return messages.toString();
	}
}
