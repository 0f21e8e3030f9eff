/*
 * One object takes one of three unrelated roles, fixed by what the constructor put in source. It
 * can be a Subtitle with a single event at time 0 whose cues are a list held in source. It can be
 * a Retrofit Callback that posts hashtag data or the failure message into a DownloadViewModel. Or
 * it can correct a byte range in place with a Reed-Solomon decoder. A method whose cast does not
 * match the stored object fails with ClassCastException.
 */
package app.instagram;

import androidx.lifecycle.viewmodel.ViewModelInitializer;

import com.google.android.exoplayer2.util.Assertions;

import com.teldeto.allsocial.fastsave.model.HashTagData;

import com.google.zxing.ChecksumException;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.exoplayer2.text.Subtitle;

/**
 * The meaning of source depends on the constructor used: a ReedSolomonDecoder, a cue list,
 * ViewModelInitializer[] or a DownloadViewModel. Each method casts it to the type it needs.
 */
public final class AppViewModelFactory implements Callback, Subtitle {

	/**
	 * Set once by a constructor and never reassigned, so one instance keeps a single role for its
	 * whole life.
	 */
	public final Object source;

	public AppViewModelFactory() {
		// The no-arg form serves decodeInto only, with a decoder over the zxing MAXICODE_FIELD_64
		// Galois field.
		this.source = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
	}

	public AppViewModelFactory(Object source) {
		this.source = source;
	}

	public AppViewModelFactory(ViewModelInitializer... initializers) {
		Intrinsics.checkNotNullParameter(initializers, "initializers");
		this.source = initializers;
	}

	@Override
	public int getNextEventTimeIndex(long position) {
		// With one event at time 0, a negative position means the event is still ahead (index 0),
		// while 0 or later means no event follows (-1); for example -5 gives 0 and 0 gives -1.
		return position < 0L ? 0 : -1;
	}

	@Override
	public long getEventTime(int periodIndex) {
		// Only index 0 exists, matching getEventTimeCount; any other index fails checkArgument
		// with IllegalArgumentException.
		Assertions.checkArgument(periodIndex == 0);
		return 0L;
	}

	@Override
	public List getCues(long position) {
		// Cues show from time 0 on: position -1 gives the empty list, while 0 or any later
		// position gives the list held in source.
		return position >= 0L ? (List) source : Collections.emptyList();
	}

	@Override
	public void onFailure(Call call, Throwable t) {
		Intrinsics.checkNotNullParameter(call, "call");
		String message = t.getMessage();
		DownloadViewModel viewModel = (DownloadViewModel) source;
		viewModel.errorMessage.postValue(message);
	}

	@Override
	public int getEventTimeCount() {
		return 1;
	}

	@Override
	public void onResponse(Call call, Response response) {
		Intrinsics.checkNotNullParameter(call, "call");
		// A null body, which Retrofit gives for a non-success response, posts null to hashTags;
		// postValue allows the call from a background thread.
		HashTagData hashTagData = (HashTagData) response.body();
		((DownloadViewModel) this.source).hashTags.postValue(hashTagData != null ? hashTagData.getData() : null);
	}

	// With interleave 0 every byte is used; otherwise only every second byte, starting at interleave - 1.
	public void decodeInto(byte[] bytes, int offset, int length, int planePresent, int interleave) throws ChecksumException {
		// Worked case: length 10, planePresent 4, interleave 1 gives 14 / 2 = 7 slots, filled from
		// the even indices 0, 2, …, 12 into slots 0 to 6.
		int[] input = new int[(length + planePresent) / ((interleave == 0) ? 1 : 2)];
		for (int i = 0; i < length + planePresent; ++i) {
			int stride = 1;
			int denominator;
			if (interleave == 0) {
				denominator = stride;
			} else {
				denominator = 2;
			}
			if (interleave == 0 || i % 2 == interleave - 1) {
				// Masking with 0xFF turns the signed byte into 0 to 255, the symbol range the
				// decoder expects.
				input[i / denominator] = (bytes[i + offset] & 0xFF);
			}
		}
		int upperOffset;
		try {
			// The count passed to decode is halved along with the data. A ReedSolomonException
			// surfaces as ChecksumException.
			upperOffset = planePresent / ((interleave == 0) ? 1 : 2);
			ReedSolomonDecoder reedSolomonDecoder = (ReedSolomonDecoder) this.source;
			// decode corrects input in place, treating upperOffset as the number of
			// error-correction symbols at the end.
			reedSolomonDecoder.decode(input, upperOffset);
		} catch (ReedSolomonException e) {
			throw ChecksumException.getChecksumInstance();
		}
		// Only the first length positions are written back, so the trailing check bytes stay
		// untouched; with length 10 and interleave 1, bytes 0, 2, …, 8 take slots 0 to 4.
		for (int i = 0; i < length; ++i) {
			int input2 = 1;
			int denominator;
			if (interleave == 0) {
				denominator = input2;
			} else {
				denominator = 2;
			}
			if (interleave == 0 || i % 2 == interleave - 1) {
				bytes[i + offset] = (byte) (input[i / denominator]);
			}
		}
	}
}
