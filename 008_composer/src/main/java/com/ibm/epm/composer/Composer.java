/*
 * Wraps one object, or null, as the return value of a services Response, puts it in a SOAP
 * envelope body and writes that envelope to a stream. The caller's media type string picks the
 * format: JSON for the JSON type, and web services XML for anything else, including an
 * unrecognized or missing type. One shared instance does the work and keeps no state between
 * calls.
 */
package com.ibm.epm.composer;

import com.ibm.team.repository.common.internal.marshal.MarshalFactory;
import com.ibm.team.repository.common.internal.marshal.Marshaller;
import com.ibm.team.repository.common.internal.marshal.MarshallerType;
import com.ibm.team.repository.common.internal.marshal.MarshallingException;
import com.ibm.team.repository.common.internal.marshal.impl.WebServicesMarshaller;
import com.ibm.team.repository.common.transport.HttpUtil;
import com.ibm.team.repository.common.transport.internal.services.DataArg;
import com.ibm.team.repository.common.transport.internal.services.DataArgType;
import com.ibm.team.repository.common.transport.internal.services.Response;
import com.ibm.team.repository.common.transport.internal.services.ServicesFactory;

import java.io.OutputStream;

import org.xmlsoap.schemas.soap.envelope.Body;
import org.xmlsoap.schemas.soap.envelope.Envelope;
import org.xmlsoap.schemas.soap.envelope.EnvelopeFactory;

public class Composer {
    /**
     * The private constructor makes this the only instance.
     */
    public static final Composer INSTANCE = new Composer();

    private Composer() {}

    public void ConvertDTO(OutputStream outputStream, Object object, String content) throws Exception {
        // Fetched before any work because both non-JSON paths of the writer fall back to it.
        WebServicesMarshaller wsmarshaller = (WebServicesMarshaller) MarshalFactory.eINSTANCE.getMarshaller(MarshallerType.WEB_SERVICES_LITERAL);

        Response response = ServicesFactory.eINSTANCE.createResponse();

        DataArg returnValue = null;
        if (object != null) {
            // A marshaller found for the object's class is used first; if there is none, the
            // EObject marshaller handles it.
            Marshaller marshaller = MarshalFactory.eINSTANCE.getMarshaller(object.getClass());
            if(marshaller == null) {
                marshaller = MarshalFactory.eINSTANCE.getMarshaller(MarshallerType.EOBJECT_LITERAL);
            }
            returnValue = marshaller.marshalObjectToDataArg(object);
            response.setReturnValue(returnValue);
        } else {
            // A null object still gets a return value, typed as null, so the response is set in
            // both branches.
            returnValue = ServicesFactory.eINSTANCE.createNullDataArg();
            returnValue.setType(DataArgType.NULL_LITERAL);
            response.setReturnValue(returnValue);
        }

        // The response must sit in a body, and the body in an envelope, because the whole envelope
        // is what gets marshaled.
        Body body = EnvelopeFactory.eINSTANCE.createBody();
        body.setResponse(response);
        Envelope envelope = EnvelopeFactory.eINSTANCE.createEnvelope();
        envelope.setBody(body);

        marshalEpmObjectToOutputStream(envelope, outputStream, content, wsmarshaller);
    }

    // marshals as JSON when the media type asks for it, otherwise as web services XML
    private void marshalEpmObjectToOutputStream(Envelope envelope, OutputStream outputStream,
            String mediaType, WebServicesMarshaller wsmarshaller) throws MarshallingException {
        HttpUtil.MediaType mediaTypeEnum = HttpUtil.MediaType.fromString(mediaType);
        if (mediaTypeEnum == null) {
            // unknown or missing media type, use WS marshaler
            wsmarshaller.marshalObjectToOutputStream(envelope, outputStream);
        } else {
            switch (mediaTypeEnum) {
                // use JSON marshaler
            case JSON:
                // Looked up on each JSON request rather than passed in like the XML marshaller.
                Marshaller jsonmarshaller = MarshalFactory.eINSTANCE
                        .getMarshaller(MarshallerType.JSON_LITERAL);
                jsonmarshaller.marshalObjectToOutputStream(envelope, outputStream);
                break;
                // any other media type, use web services
            default:
                wsmarshaller.marshalObjectToOutputStream(envelope, outputStream);
                break;
            }
        }
    }
}
