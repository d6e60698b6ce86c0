/*
 * Coroutine body that fetches one fixed page and returns it as a parsed document. It sets the URL
 * and method 1 on new request settings and passes them to Ud.f_2.f to get a response. It prefers
 * the response's buffered bytes over its raw stream and refuses a second read through the l flag.
 * It parses with the response's charset and base URI, closes the input on both success and
 * failure, then overwrites the response charset i before returning.
 */
package app.util5;

import a.a_2;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public final class FetchDocumentTask extends Rc.i_2 implements Xc.c_2 {

    public FetchDocumentTask(int i, Pc.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new FetchDocumentTask(2, completion);
    }

    @Override
    public final Object d(Object obj) {
        try {
            Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
            a_2.A(obj);
            String url = "https://learn.microsoft.com/en-us/answers/questions/2114174/handling-azure-cdn-failures";
            Ud.g_2 responseHolder = new Ud.g_2();
            Ud.e_2 requestSettings = new Ud.e_2();
            // The URL literal is checked up front, before any URL object is built.
            Ud.h_2.t(url, "url");

            try {
                URL urlObj = new URL("https://learn.microsoft.com/en-us/answers/questions/2114174/handling-azure-cdn-failures");
                requestSettings.a = new Q2.e_2(urlObj).n();
            } catch (MalformedURLException e) {
                // A malformed URL becomes an IllegalArgumentException whose message quotes the
                // URL.
                throw new IllegalArgumentException("The supplied URL, '" + url + "', is malformed. Make sure it is an absolute URL, and starts with 'http://' or 'https://'. See https://jsoup.org/cookbook/extracting-data/working-with-urls", e);
            }
            Q2.g_2.s(1, "method");
            requestSettings.b = 1;
            F3.b_2 inputHolder = null;
            Ud.h_2.u(responseHolder.a = Ud.f_2.f(requestSettings, null));
            Ud.f_2 response = responseHolder.a;

            Ud.h_2.n("Request must be executed (with .execute(), .get(), or .post() before parsing response", response.k);

            InputStream originalStream = response.g;

            // When f holds buffered bytes, they are wrapped in a fresh stream and l is cleared.
            // This lets buffered content be parsed even after an earlier read.
            if (response.f != null) {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(response.f.array());
                response.l = false;
                originalStream = byteArrayInputStream;
            }

            // l marks the body as consumed, so parsing an unbuffered response a second time fails
            // here.
            if (response.l) {
                throw new Ud.i_2("Input stream already read and parsed, cannot re-read.");
            }

            Ud.h_2.u(originalStream);

            // The flag is set before parsing, so a parse that throws still counts as a read.
            response.l = true;
            String charset = response.i;
            String baseUri = response.a.toExternalForm();

            Q2.m_2 parseObj = response.n.k;
            Wd.h_2 document;
            try {
                inputHolder = Ud.c_2.a(originalStream, charset, baseUri, parseObj);

                document = Ud.c_2.c(inputHolder, baseUri, parseObj);
            } catch (Throwable th) {
                if (inputHolder != null) {
                    ((InputStream) inputHolder.c).close();
                }
                throw th;
            }
            ((InputStream) inputHolder.c).close();

            Ud.g_2 responseHolder2 = new Ud.g_2();
            responseHolder2.a = response;

            response.i = document.j.b.name();
            response.g();
            return document;
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves through sneakyThrow unwrapped, since
            // d declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke passes the completion first and the value second to b, matching b's parameter
        // order, then runs d.
        return ((FetchDocumentTask) b((Pc.d_2) obj2, obj)).d(Lc.o_2.a);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
