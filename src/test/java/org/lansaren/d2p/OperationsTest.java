/*
 * Checks the running app's operational endpoints: health reports UP, after one fix call the
 * metrics carry a timer for each pipeline step and one for formula alt text, and OpenAPI describes
 * the /fix-pdf route, the ConversionProperties fields and the PageSize values.
 */
package org.lansaren.d2p;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.notNullValue;
import static org.lansaren.d2p.FixPdfCalls.fix;

import io.quarkus.test.junit.QuarkusTest;

import org.junit.jupiter.api.Test;

@QuarkusTest
class OperationsTest {

    @Test
    void healthIsUp() {
        given().when().get("/q/health").then().statusCode(200).body("status", equalTo("UP"));
    }

    @Test
    void metricsTimeEachStepAndFormulas() throws Exception {
        // A document whose only element is a Formula, so the formula timer records at least once;
        // the fix answer itself is ignored.
        fix(TaggedPdfs.bytes(TaggedPdfs.tagged(TaggedPdfs.lines("x = 1"), "Document[Formula[0]]")), "{\"conversionLanguage\":\"en-US\",\"title\":\"T\"}");

        given().when().get("/q/metrics").then().statusCode(200)
                .body(containsString("d2p_pipeline_step_seconds_count{step=\"PDF Metadata\"}"))
                .body(containsString("d2p_pipeline_step_seconds_count{step=\"Fix heading hierarchy\"}"))
                .body(containsString("d2p_alttext_formula_seconds_count"));
    }

    @Test
    void openApiDescribesTheRouteAndItsProperties() {
        // format=json lets the body be navigated by path; contains checks PageSize values in their
        // exact declared order, NONE, A4, A3.
        given().queryParam("format", "json").when().get("/q/openapi").then().statusCode(200)
                .body("paths.'/fix-pdf'.post", notNullValue())
                .body("components.schemas.ConversionProperties.properties.title.description",
                        equalTo("The title of the PDF document"))
                .body("components.schemas.ConversionProperties.properties.tocsToTag", notNullValue())
                .body("components.schemas.PageSize.enum", contains("NONE", "A4", "A3"));
    }
}
