package app.instagram;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.e0_2;

import check.Checks;

import com.teldeto.allsocial.fastsave.model.HashTagData;

import decoding.ChecksumError;

import encoding.Encoding;

import galois.DecodeException;
import galois.GaloisField;

import holder.DataHolder;

import init.Initializers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jvm.Intrinsics;
import jvm.KotlinClass;
import jvm.Reflection;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import rpc.Headers;

import stream.ClientStream;
import stream.StreamWriter;

import subtitle.CueTrack;

import trace.Tracing;

import viewmodel.Extras;
import viewmodel.Initializer;

/**
 * The meaning of source depends on the constructor used: a DataHolder, a cue list, Initializer[],
 * a ClientStream or a DownloadViewModel. Each method casts it to the type it needs.
 */
public final class AppViewModelFactory implements ApiCallback, e0_2, CueTrack {

	public final Object source;

	public AppViewModelFactory() {
		this.source = new DataHolder(GaloisField.DEFAULT_FIELD);
	}

	public AppViewModelFactory(Object source) {
		this.source = source;
	}

	public AppViewModelFactory(Initializer... initializers) {
		Intrinsics.checkNotNullParameter(initializers, "initializers");
		this.source = initializers;
	}

	/**
	 * The track has a single event at time 0. Returns index 0 only for negative positions, and -1
	 * once position is 0 or later.
	 */
	@Override
	public int getNextEventTimeIndex(long position) {
		return position < 0L ? 0 : -1;
	}

	@Override
	public long getEventTime(int periodIndex) {
		// Only index 0 is valid, since getEventTimeCount is 1.
		Checks.checkArgument(periodIndex == 0);
		return 0L;
	}

	@Override
	public List getCues(long position) {
		// The whole cue list applies from time 0 on; before that, the result is empty.
		return position >= 0L ? (List) source : Collections.emptyList();
	}

	@Override
	public void onFailure(ApiCall call, Throwable t) {
		Intrinsics.checkNotNullParameter(call, "call");
		String message = t.getMessage();
		DownloadViewModel viewModel = (DownloadViewModel) source;
		viewModel.errorMessage.g(message);
	}

	@Override
	public int getEventTimeCount() {
		return 1;
	}

	@Override
	public c0_2 i(Class modelClass, Extras extras) {
		KotlinClass kClass = Reflection.getOrCreateKotlinClass(modelClass);
		Initializer[] initializers = (Initializer[]) source;
		// The scan runs over a copy, so the stored array is never modified here.
		Initializer[] copyOf = Arrays.copyOf(initializers, initializers.length);
		Intrinsics.checkNotNullParameter(copyOf, "initializers");
		int length = copyOf.length;
		int index = 0;
		// The first initializer whose modelClass matches wins. The method throws if none matches,
		// or if creation returns null.
		while (true) {
			if (index >= length) {
				throw new IllegalArgumentException("No initializer set for given class " + android.support.v4.media.session.g_2.o(kClass));
			}
			Initializer res = copyOf[index];
			if (res.modelClass.equals(kClass)) {
				c0_2 viewModel = (c0_2) Initializers.CREATE.invoke(extras);
				if (viewModel == null) {
					throw new IllegalArgumentException("No initializer set for given class " + android.support.v4.media.session.g_2.o(kClass));
				}
				return viewModel;
			}
			index++;
		}
	}

	public void writeRequest(Headers httpRequest, byte[] responseBuffer) {
		Tracing.startTask();
		try {
			ClientStream stream = (ClientStream) source;
			// The path is "/" plus the method's full name. With a buffer, the stream is switched
			// to GET and the encoded bytes are appended as a query.
			String path = "/";
			String path2 = path + (String) stream.method.fullName;
			if (responseBuffer != null) {
				ClientStream stream2 = (ClientStream) source;
				stream2.useGet = true;
				path2 = path2 + "?" + Encoding.DEFAULT.encode(responseBuffer);
			}
			ClientStream stream3 = (ClientStream) source;
			// Headers are written while holding the stream state's lock.
			synchronized (stream3.state.lock) {
				StreamWriter.writeHeaders(stream3.state, httpRequest, path2);
			}
		} catch (Throwable th) {
			// If the trace call also fails, its error is added as suppressed and the original
			// throwable is rethrown.
			try {
				Tracing.impl.getClass();
			} catch (Throwable th2) {
				th.addSuppressed(th2);
			}
			throw th;
		}
		Tracing.impl.getClass();
	}

	@Override
	public void onResponse(ApiCall call, ApiResponse response) {
		Intrinsics.checkNotNullParameter(call, "call");
		HashTagData hashTagData = (HashTagData) response.body;
		((DownloadViewModel) this.source).hashTags.g(hashTagData != null ? hashTagData.getData() : null);
	}

	// With interleave 0 every byte is used; otherwise only every second byte, starting at interleave - 1.
	public void decodeInto(byte[] bytes, int offset, int length, int planePresent, int interleave) throws ChecksumError {
		// Worked example: length 4, planePresent 2. With interleave 0 the array holds 6 values.
		// With interleave 1 it holds 3, taken from i = 0, 2, 4. With interleave 2 it also holds 3,
		// taken from i = 1, 3, 5.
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
				input[i / denominator] = (bytes[i + offset] & 0xFF);
			}
		}
		int upperOffset;
		try {
			// The count passed to decode is halved along with the data. A DecodeException surfaces
			// as ChecksumError.
			upperOffset = planePresent / ((interleave == 0) ? 1 : 2);
			DataHolder reedSolomonDecoder = (DataHolder) this.source;
			reedSolomonDecoder.decode(upperOffset, input);
		} catch (DecodeException e) {
			throw ChecksumError.getInstance();
		}
		// Only the first length positions are written back into bytes, with the same stride as the
		// read. The trailing planePresent values are never copied out.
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
