-- peapp_qa_ver_01.sqlite: questions and answers. Built by DatabaseHandler on first open.
-- category: equal to the filter of its 'Piping QA' row in piping_contents; answer: an HTML
-- fragment.
CREATE TABLE piping_qa (_id INTEGER PRIMARY KEY, category TEXT, question TEXT, answer TEXT);
INSERT INTO piping_qa (_id, category, question, answer) VALUES
(1, 'Piping Design', 'What is the difference between NPS and DN?', 'NPS (Nominal Pipe Size) is the size designation in inches of ASME B36.10M and B36.19M; DN (Diameter Nominal) is the metric designation in millimetres. NPS 2 is DN 50, NPS 4 is DN 100. From NPS 14 up, the outside diameter in inches equals the NPS.'),
(2, 'Piping Design', 'Why is an eccentric reducer used in a pump suction line?', 'It is installed <b>flat side on top</b>, so that no pocket is left at the top of the line where air or vapour could collect and reach the pump, causing cavitation.'),
(3, 'Piping Design', 'What is a spectacle blind?', 'A figure-8 plate: a solid blind disc and a spacer ring joined by a web. Installed between two flanges, it is turned to the blind to isolate the line or to the spacer to open it (ASME B16.48).'),
(4, 'Piping Design', 'What is a weldolet?', 'An integrally reinforced branch fitting (MSS SP-97) welded onto the run pipe, with a butt-welding end for the branch. It is used for branches smaller than the run, where a reducing tee would otherwise be needed.'),
(5, 'Piping Stress', 'What are primary and secondary stresses in piping?', '<b>Primary</b> stresses come from sustained loads such as pressure and weight; they are not self-limiting. <b>Secondary</b> stresses come from thermal expansion and imposed displacements; they are self-limiting, and ASME B31.3 limits their range by the allowable displacement stress range S<sub>A</sub> = f(1.25S<sub>c</sub> + 0.25S<sub>h</sub>).'),
(6, 'Piping Stress', 'What is an expansion loop?', 'A U-shaped offset built into a long straight run, which absorbs the thermal expansion of the run by bending, so that the loads on anchors and equipment stay within their limits.'),
(7, 'Piping Stress', 'What does a guide do?', 'A guide restrains the lateral movement of the pipe while letting it move along its axis, so that expansion goes where the design sends it, for example into a loop.'),
(8, 'Piping Stress', 'What is cold spring?', 'Cutting a line short (or long) on purpose and pulling it into place at installation, so that the reactions at operating temperature are lower. ASME B31.3 gives no credit for cold spring when calculating the displacement stress range.');
